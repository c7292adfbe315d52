// Stand-in for Firebase ML Kit's cloud text recognizer options (shrunk name b.c.d.m.b.f.a): hinted
// languages, model type (b_4: 1 sparse, 2 dense), certificate check flag, API key override.
package b.c.d.m.b.f;

import java.util.List;

public class a {
    public final List<String> a;
    public final int b_4;

    public a(List<String> hintedLanguages, int modelType, boolean enforceCertFingerprintMatch, Object apiKeyOverride) {
        a = hintedLanguages;
        b_4 = modelType;
    }
}
