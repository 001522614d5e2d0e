/*
 * Evaluates the logical operators AND, OR and NOT for an interpreter. The constructor registers
 * the three operators this function handles, and evaluate dispatches on the looked-up operator's
 * ordinal. AND and OR short-circuit: the second argument is evaluated only when the first does not
 * settle the result.
 */
package unnamed;

import java.util.ArrayList;

public final class LogicalFunction extends Function {
    public LogicalFunction() {
        super();
        this.operators.add(Operator.AND);
        this.operators.add(Operator.NOT);
        this.operators.add(Operator.OR);
    }

    @Override
    public final Value evaluate(String functionName, Interpreter interpreter, ArrayList values) {
        Operator operator = ArithmeticUtils.lookup(functionName);
        switch (operator.ordinal()) {
            case 1:
                // A false first operand is returned as it is, not turned into a boolean, and the
                // second argument is never evaluated.
                Value v1 = interpreter.evaluateValue((Value) Preconditions.checkedArg(Operator.AND, 2, values, 0));
                if (!v1.isTrue()) {
                    return v1;
                }

                Object v2 = values.get(1);
                return interpreter.evaluateValue((Value)v2);
            case 47:
                Value v3 = interpreter.evaluateValue((Value) Preconditions.checkedArg(Operator.NOT, 1, values, 0));
                // XOR with true negates, so a true operand yields false.
                return new BooleanValue(v3.isTrue() ^ true);
            case 50:
                // The reverse of AND: the first true operand is returned unchanged, and otherwise
                // the result is the evaluated second argument.
                Value v4 = interpreter.evaluateValue((Value) Preconditions.checkedArg(Operator.OR, 2, values, 0));
                if (v4.isTrue()) {
                    return v4;
                }

                Object v5 = values.get(1);
                return interpreter.evaluateValue((Value)v5);
            default:
                this.unsupported(functionName);
                throw null;
        }
    }
}
