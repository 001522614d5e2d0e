/*
 * Runs two sets of rule functions against one evaluation context, each set in ascending priority
 * order. First-phase rules may have their scope changes rolled back, while second-phase results
 * are not used.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class RulePhaseRunner {

    public final TreeMap firstPhaseRules;
    public final TreeMap secondPhaseRules;

    {
        firstPhaseRules = new TreeMap();
        secondPhaseRules = new TreeMap();
    }

    public final void apply(Interpreter interpreter, EvaluationContext context) {
        RuleArgument ruleContext = new RuleArgument(context);

        for (Integer priority : (Set<Integer>) firstPhaseRules.keySet()) {
            // The snapshot is taken before each rule, so a rollback undoes only that rule.
            final Scope originalScope = ((Scope) context.scope).clone();
            Value result = ((RuleFunction) firstPhaseRules.get(priority)).evaluate(interpreter, Collections.singletonList(ruleContext));
            int code;
            if (result instanceof NumberValue) {
                code = ArithmeticUtils.toInt(result.toNumber());
            } else {
                // A numeric result that converts to -1 is handled the same way as a non-numeric
                // one.
                code = -1;
            }
            // Only an outcome of 2 or a non-numeric result restores the previous scope.
            if (code != 2 && code != -1) {
                continue;
            }
            context.scope = originalScope;
        }

        for (Integer priority : (Set<Integer>) secondPhaseRules.keySet()) {
            // There is no snapshot here, so scope changes made by these rules always stay.
            Value result = ((RuleFunction) secondPhaseRules.get(priority)).evaluate(interpreter, Collections.singletonList(ruleContext));
            if (result instanceof NumberValue) {
                ArithmeticUtils.toInt(result.toNumber());
            }
        }

    }
}
