package app.component;

/**
 * An owner that components attach to, such as an activity.
 */
public interface ComponentOwner {
}
