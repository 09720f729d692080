/*
 * One subject is shared by the whole process, created when ForegroundSubject is first used.
 * PublishSubject gives subscribers only the events sent after they subscribe, and toSerialized
 * lets several threads call onNext without overlapping.
 */
package base.core.ui.common.event;

import android.app.Activity;
import android.util.Pair;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide state events. {@link ForegroundSubject} carries (activity, false) each time the app
 * comes back to the foreground.
 */
public final class AppStateBus {

    private AppStateBus() {
    }

    public static final class ForegroundSubject {
        private static final Subject<Pair<Activity, Boolean>> SUBJECT =
                PublishSubject.<Pair<Activity, Boolean>>create().toSerialized();

        private ForegroundSubject() {
        }

        public static Subject<Pair<Activity, Boolean>> get() {
            return SUBJECT;
        }
    }
}
