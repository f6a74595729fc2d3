/*
 * Runnable that does one job chosen by kind. Kind 5 treats target as a RegistrationCheck and
 * records its key as seen through the runtime's registrations; any other kind does nothing.
 */
package ads.util;

import ads.runtime.AdsRuntime;

public final class UtilTask implements Runnable {
    public final int kind;
    public final Object target;

    public UtilTask(RegistrationCheck check, int kind) {
        this.kind = kind;
        this.target = check;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                RegistrationCheck check = (RegistrationCheck) target;
                AdsRuntime.instance.registrations.markSeen(check.context, check.key);
                return;
            }
        }
    }
}
