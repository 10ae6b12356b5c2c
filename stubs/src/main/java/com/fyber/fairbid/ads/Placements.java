// Stand-in for what the FairBid SDK's full-screen ad kinds share: passive. It keeps the listener and the
// requested and shown placements; whoever plays the network sets which placements are available and their
// impression data, and answers through `listener`.
package com.fyber.fairbid.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Placements<L> {
    public L listener;
    public final List<String> requested = new ArrayList<>();
    public final List<String> shown = new ArrayList<>();
    public final Set<String> available = new HashSet<>();
    public final Map<String, ImpressionData> impressionData = new HashMap<>();
}
