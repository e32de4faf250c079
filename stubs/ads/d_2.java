// Stand-in for Google's consent SDK update failure listener (not the real SDK); the app names it ErrorListener.
package ads;

public interface d_2 extends ErrorListener {
}
