// Stand-in for a notification filter object from a library (not the real library).
package s4;

public class a_2 {
}
