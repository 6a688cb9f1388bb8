// Stand-in for the Disposable that RxEasyHttp's execute returns (not served), under the app's
// name: disposing it cancels the request and drops its callbacks.
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ApiCall extends Disposable {
}
