// Stand-in for Google's consent SDK update success listener (not the real SDK).
package ads;

public interface c_2 {
    void a();
}
