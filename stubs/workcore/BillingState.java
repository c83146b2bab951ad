// Stand-in for a state holder that WorkManager's constraint-tracking continuation keeps.
package workcore;

public class BillingState {
}
