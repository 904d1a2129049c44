package activity.recognition.listener;

/**
 * abstract identity of activity.
 *
 */
public interface ActivityKey {
}
