// Stand-in for PermissionsDispatcher (support-library form): a pending request, shown to the user with a rationale.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
