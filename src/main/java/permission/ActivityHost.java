package permission;

/**
 * The action behind the Allow button of a permission rationale dialog: it asks the system for
 * the permission again.
 */
public interface ActivityHost {
    void onPermissionRetry();
}
