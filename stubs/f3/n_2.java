// Stand-in for the Google Mobile Ads SDK's client builder (not the real SDK).
package f3;

public class n_2 {
}
