// Stand-in for Kotlin's CoroutineScope.
package constraints;

public interface CoroutineScope {
}
