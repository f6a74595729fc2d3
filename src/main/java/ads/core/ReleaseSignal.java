/*
 * ConditionVariable passed along with an audio track to AudioOutput.release.
 */
package ads.core;

import android.os.ConditionVariable;

public final class ReleaseSignal extends ConditionVariable {
}
