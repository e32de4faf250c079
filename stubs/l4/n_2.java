// Stand-in for Google's consent SDK form error (not the real SDK).
package l4;

public class n_2 {
}
