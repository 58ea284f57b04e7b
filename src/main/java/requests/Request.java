package requests;

/**
 * The screen a repository's request reports to; see CancelableRequest.
 */
public interface Request {
}
