// Stand-in for the permission-helper library (not served here): told how a permission request ended.
package permission.auron.com.permissionhelper;

public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
