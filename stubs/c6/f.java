// Stand-in for a load-result listener interface beside the consent SDK (shrunk name c6.f; not the real SDK).
package c6;

public interface f {
    void b(g4.o31 result);
}
