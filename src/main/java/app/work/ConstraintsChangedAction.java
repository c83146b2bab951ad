package app.work;

import workcore.Logger;

import constraints.CoroutineScope;

import continuation.Completion;

import coroutines.SuspendLambda;

import shared.ConstraintTracker;

import util.RoomExecutor;

import runtime.Unit;

import functions.Function2;

public final class ConstraintsChangedAction extends SuspendLambda implements Function2 {
    public final ConstraintTracker tracker;

    public ConstraintsChangedAction(final ConstraintTracker tracker, final Completion completion) {
        super(2, completion);
        this.tracker = tracker;
    }

    @Override
    public final Completion create(final Completion completion, final Object o) {
        return new ConstraintsChangedAction(this.tracker, completion);
    }

    @Override 
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        final ConstraintsChangedAction constraintsChangedAction = (ConstraintsChangedAction) this.create((Completion) o2, coroutineScope);
        final Unit unit = Unit.INSTANCE;
        constraintsChangedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        RoomExecutor.throwOnFailure(o);
        Logger.get().debug(WorkerTags.TAG, "Constraints changed for " + this.tracker);
        return Unit.INSTANCE;
    }
}
