/*
 * Evaluates the arithmetic operators of a small expression interpreter. The constructor registers
 * the ten operators it handles. evaluate maps the operator symbol back to an Operator, evaluates
 * the argument values through the given BindingScope and forms the result in double arithmetic.
 * Operands are evaluated left to right before the result is built.
 */
package unnamed;

import java.util.ArrayList;

public final class ArithmeticFunction extends Function {
    public ArithmeticFunction() {
        this.operators.add(Operator.ADD);
        this.operators.add(Operator.DIVIDE);
        this.operators.add(Operator.MODULUS);
        this.operators.add(Operator.MULTIPLY);
        this.operators.add(Operator.NEGATE);
        this.operators.add(Operator.POST_DECREMENT);
        this.operators.add(Operator.POST_INCREMENT);
        this.operators.add(Operator.PRE_DECREMENT);
        this.operators.add(Operator.PRE_INCREMENT);
        this.operators.add(Operator.SUBTRACT);
    }

    @Override
    public final Value evaluate(String name, BindingScope interpreter, ArrayList args) {
        Operator operator = ArithmeticUtils.fromSymbol(name);
        // The switch is on the enum ordinal, so the case labels depend on Operator's declaration
        // order; reordering Operator changes which case each operator reaches.
        switch (operator.ordinal()) {
            case 0:
                Value firstOperand = interpreter.evaluateValue((Value) SharedUtils.getArgument(Operator.ADD, 2, args, 0));
                Value secondOperand = interpreter.evaluateValue((Value) args.get(1));
                // If either operand is undefined or a string, the operands are joined as text, so
                // a string plus a number yields a string value rather than a sum. Otherwise both
                // are added as doubles.
                if ((firstOperand instanceof UndefinedValue) || (firstOperand instanceof StringValue) || (secondOperand instanceof UndefinedValue) || (secondOperand instanceof StringValue)) {
                    return new StringValue("" + firstOperand.asObject() + secondOperand.asObject());
                }
                return new NumberValue(Double.valueOf(firstOperand.asDouble() + secondOperand.asDouble()));
            // After checkArgumentCount for two arguments, both are evaluated in order and the
            // value of the first is returned.
            case 52:
            case 53:
                ArithmeticUtils.checkArgumentCount(name, 2, args);
                Value result = interpreter.evaluateValue((Value) args.get(0));
                interpreter.evaluateValue((Value) args.get(1));
                return result;
            // These take one argument and return its evaluated value unchanged.
            case 55:
            case 56:
                ArithmeticUtils.checkArgumentCount(name, 1, args);
                return interpreter.evaluateValue((Value) args.get(0));
            // Division follows IEEE double rules, so a zero divisor gives Infinity or NaN instead
            // of an exception.
            case 21:
                return new NumberValue(Double.valueOf(interpreter.evaluateValue((Value) SharedUtils.getArgument(Operator.DIVIDE, 2, args, 0)).asDouble() / interpreter.evaluateValue((Value) args.get(1)).asDouble()));
            // Java's % on doubles keeps the dividend's sign: -7 % 3 gives -1.0.
            case 44:
                return new NumberValue(Double.valueOf(interpreter.evaluateValue((Value) SharedUtils.getArgument(Operator.MODULUS, 2, args, 0)).asDouble() % interpreter.evaluateValue((Value) args.get(1)).asDouble()));
            case 45:
                return new NumberValue(Double.valueOf(interpreter.evaluateValue((Value) SharedUtils.getArgument(Operator.MULTIPLY, 2, args, 0)).asDouble() * interpreter.evaluateValue((Value) args.get(1)).asDouble()));
            case 46:
                return new NumberValue(Double.valueOf(-interpreter.evaluateValue((Value) SharedUtils.getArgument(Operator.NEGATE, 1, args, 0)).asDouble()));
            // Computed as -b + a, which equals a - b; the minuend is still evaluated first.
            case 59:
                Value minuend = interpreter.evaluateValue((Value) SharedUtils.getArgument(Operator.SUBTRACT, 2, args, 0));
                double negatedSubtrahend = -interpreter.evaluateValue((Value) args.get(1)).asDouble();
                return new NumberValue(Double.valueOf(negatedSubtrahend + minuend.asDouble()));
            default:
                // throw null runs only if throwUnknownOperator returns, and then raises a
                // NullPointerException; it also ends the case for the compiler.
                throwUnknownOperator(name);
                throw null;
        }
    }
}
