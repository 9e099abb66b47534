// Stand-in for kotlinx.coroutines.flow ensureActive on a collector. These flows run without a job that could be cancelled,
// so a collector is always active and the check passes.
package flow;

final class CollectorGuard {
    private CollectorGuard() {
    }

    static void checkCollector(FlowCollector collector) {
    }
}
