// Stand-in for a Google Mobile Ads SDK result type (not the real SDK).
package g4;

public class o31 {
}
