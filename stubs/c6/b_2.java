// Stand-in for Google's consent SDK form-dismissed listener (not the real SDK).
package c6;

public interface b_2 {
    void a();
}
