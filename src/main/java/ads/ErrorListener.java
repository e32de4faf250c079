/*
 * Single-method callback that is handed an n_2 value through onError.
 */
package ads;

import l4.n_2;

public interface ErrorListener {
  void onError(n_2 error);
}
