/*
 * Walks a graph of DependencyNode objects to find the smallest or largest accumulated offset
 * reachable from a node. Starting from a given slack, each step into another run's node adds that
 * node's margin. From a run's end (minSlack) or start (maxSlack), the walk also crosses the run's
 * own wrap dimension to the opposite anchor. Nodes owned by a GuidelineRun return the slack
 * unchanged and end that branch.
 */
package unnamed;

import java.util.ArrayList;

public final class SlackCalculator {

    public WidgetRun rootNode = null;
    public final ArrayList<WidgetRun> nodes = new ArrayList<>();

    public SlackCalculator(WidgetRun run) {
        rootNode = run;
    }

    public static long minSlack(DependencyNode node, long slack) {
        WidgetRun owner = node.run;
        if (owner instanceof GuidelineRun) {
            return slack;
        }
        // x starts at slack, so minSlack never returns more than its input slack.
        long x = slack;
        ArrayList a = node.targets;
        int n = a.size();
        for (int i = 0; i < n; i++) {
            Dependency inc = (Dependency) a.get(i);
            if (inc instanceof DependencyNode) {
                DependencyNode newAnchor = (DependencyNode) inc;
                // Targets in the same run are skipped; crossing a run happens only through the
                // end-to-start step below.
                if (newAnchor.run != owner) {
                    long cost = newAnchor.margin;
                    x = Math.min(x, minSlack(newAnchor, slack + cost));
                }
            }
        }
        if (node == owner.end) {
            long w = owner.getWrapDimension();
            DependencyNode horizontalDependency = owner.start;
            // For example, slack 100 with wrap width 40 gives 60 at the start anchor; that
            // anchor's margin subtracted from 60 is also a candidate.
            long cost = slack - w;
            x = Math.min(x, minSlack(horizontalDependency, cost));
            x = Math.min(x, cost - horizontalDependency.margin);
        }
        return x;
    }

    public static long maxSlack(DependencyNode node, long slack) {
        WidgetRun owner = node.run;
        if (owner instanceof GuidelineRun) {
            return slack;
        }
        long x = slack;
        ArrayList a = node.targets;
        int n = a.size();
        for (int i = 0; i < n; i++) {
            Dependency inc = (Dependency) a.get(i);
            if (inc instanceof DependencyNode) {
                DependencyNode newAnchor = (DependencyNode) inc;
                if (newAnchor.run != owner) {
                    long cost = newAnchor.margin;
                    x = Math.max(x, maxSlack(newAnchor, slack + cost));
                }
            }
        }
        // This mirrors minSlack: from the start anchor the wrap dimension is added, so slack 100
        // with width 40 reaches the end at 140.
        if (node == owner.start) {
            long w = owner.getWrapDimension();
            DependencyNode horizontalDependency = owner.end;
            long cost = slack + w;
            x = Math.max(x, maxSlack(horizontalDependency, cost));
            x = Math.max(x, cost - horizontalDependency.margin);
        }
        return x;
    }

}
