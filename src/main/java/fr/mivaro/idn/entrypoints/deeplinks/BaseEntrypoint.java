package fr.mivaro.idn.entrypoints.deeplinks;

import unnamed.NavigableActivity;

/**
 * Base of the activities opened by a deep link; the app is never locked over them.
 */
public abstract class BaseEntrypoint extends NavigableActivity {
}
