// Stand-in for Google's consent SDK request parameters (not the real SDK).
package ads;

public class e_2 {
    public final boolean a;

    public e_2(a_2 builder) {
        this.a = builder.a;
    }

    // Stand-in for the request parameters' builder.
    public static class a_2 {
        // Under the age of consent.
        public boolean a;
    }
}
