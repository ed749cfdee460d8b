package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in for kotlinx.coroutines.flow.StateFlowImpl (MutableStateFlow) and Compose's MutableState: a real MutableStateFlow inside. */
public class ObservableState extends Token {
    private final MutableStateFlow<Object> flow;

    public ObservableState(Object initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public void setValue(Object value) {
        flow.setValue(value);
    }

    public void setValue(Object expected, Object value) {
        flow.setValue(value);
    }

    /**
     * Ignores expected, where StateFlowImpl.updateState sets the value only when the current one
     * matches it.
     */
    public void updateState(Object expected, Object value) {
        flow.setValue(value);
    }

    public void publish(Object value) {
        flow.setValue(value);
    }

    public boolean compareAndSet(Object expected, Object value) {
        return flow.compareAndSet(expected, value);
    }

    public StateFlow<Object> getFlow() {
        return flow;
    }
}
