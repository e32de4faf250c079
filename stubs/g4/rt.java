// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (not the real SDK).
package g4;

public class rt {
}
