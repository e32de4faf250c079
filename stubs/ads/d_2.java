// Stand-in for Google's consent SDK update failure listener (not the real SDK); the stand-in never fails.
package ads;

public interface d_2 {
}
