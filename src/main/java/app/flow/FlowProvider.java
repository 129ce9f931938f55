package app.flow;

// Service interface looked up through ServiceLoader.
public interface FlowProvider {
}
