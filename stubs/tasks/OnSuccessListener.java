// Stand-in for Play services' task success listener, under the name the app's code imports.
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
