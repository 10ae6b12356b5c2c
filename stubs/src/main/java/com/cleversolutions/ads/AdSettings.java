// Stand-in for the mediation host's ad settings, as the host hands them to an agent.
package com.cleversolutions.ads;

public final class AdSettings {
    public boolean mutedAdSounds;
}
