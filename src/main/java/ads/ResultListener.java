/*
 * Single-method callback that is handed an o31 value through onResult.
 */
package ads;

import g4.o31;

public interface ResultListener {
  void onResult(o31 result);
}
