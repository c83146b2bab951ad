// Stand-in for Play services' AdRequest, built from its builder.
package ads;

import data.PointDao;

public final class AdRequestHolder {
    public AdRequestHolder(PointDao builder) {
    }
}
