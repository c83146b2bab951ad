/*
 * Coroutine body that logs a debug message naming the constraint tracker whose constraints
 * changed. invoke builds a fresh instance through create with the given continuation and runs its
 * body at once with Unit. The log line is therefore written synchronously, and the call returns
 * Unit.
 */
package app.work;

import workcore.Logger;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import shared.ConstraintTracker;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ConstraintsChangedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConstraintTracker tracker;

    public ConstraintsChangedAction(final ConstraintTracker tracker, final Continuation completion) {
        super(2, completion);
        this.tracker = tracker;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        return new ConstraintsChangedAction(this.tracker, completion);
    }

    @Override 
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        final ConstraintsChangedAction constraintsChangedAction = (ConstraintsChangedAction) this.create(coroutineScope, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        constraintsChangedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the resume value is a failed Result before logging; the message uses the
        // tracker's toString.
        ResultKt.throwOnFailure(o);
        Logger.get().debug(WorkerTags.TAG, "Constraints changed for " + this.tracker);
        return Unit.INSTANCE;
    }
}
