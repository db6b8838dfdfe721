// Stand-in for the Tencent DK ad SDK's SetInfo (com.tencent.tmsecure.dksdk), which can't be had:
// the SDK's settings for a trial-play list; NewGameActivity only keeps it.
package com.tencent.tmsecure.dksdk.Bean;

import java.io.Serializable;

public class SetInfo implements Serializable {
}
