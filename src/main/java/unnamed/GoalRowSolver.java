/*
 * Keeps the objective row of a linear constraint solver as a list of goal variables, each carrying
 * nine strength levels compared from level 8 down to 0. pickPivot picks the entering variable from
 * those strengths. updateFromRow substitutes a pivot row into the goal, adding and removing
 * variables as their strengths become non-zero or vanish. addToGoal and removeFromGoal keep each
 * variable's inGoal flag in step with membership, and one reused RowEntry serves as a cursor in
 * the loops and in toString.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRowSolver extends EquationRow {
    /**
     * Only the first goalCount slots hold members; slots past goalCount are stale.
     */
    public RowVariable[] goals;
    /**
     * Scratch array used for sorting; it is regrown together with goals.
     */
    public RowVariable[] sortBuffer;
    public int goalCount;
    /**
     * One cursor reused by the loops and by toString, instead of allocating one per variable.
     */
    public final RowEntry accessor;

    public GoalRowSolver(SolverCache cache) {
        super(cache);
        this.goals = new RowVariable[128];
        this.sortBuffer = new RowVariable[128];
        this.goalCount = 0;
        this.accessor = new RowEntry();
    }

    @Override // unnamed.EquationRow
    public final RowVariable pickPivot(boolean[] excluded) {
        int best = -1;
        for (int i = 0; i < this.goalCount; i++) {
            RowVariable candidate = this.goals[i];
            // excluded is indexed by variable id, so it must cover every id in the goal.
            if (!excluded[candidate.id]) {
                RowEntry rowEntry = this.accessor;
                rowEntry.variable = candidate;
                boolean better = false;
                if (best == -1) {
                    // The first candidate must have a negative highest non-zero strength
                    for (int j = 8; j >= 0; j--) {
                        float strength = rowEntry.variable.strengths[j];
                        if (strength > 0.0f) {
                            break;
                        } else if (strength < 0.0f) {
                            better = true;
                            break;
                        }
                    }
                } else {
                    // Later candidates must be smaller at the highest differing strength
                    RowVariable current = this.goals[best];
                    for (int j = 8; j >= 0; j--) {
                        float currentStrength = current.strengths[j];
                        float strength = rowEntry.variable.strengths[j];
                        if (strength == currentStrength) {
                            continue;
                        }
                        if (strength < currentStrength) {
                            better = true;
                        }
                        break;
                    }
                }
                if (better) {
                    best = i;
                }
            }
        }
        if (best == -1) {
            return null;
        }
        return this.goals[best];
    }

    @Override // unnamed.EquationRow
    public final void updateFromRow(LinearSolver solver, EquationRow row, boolean flag) {
        RowVariable pivot = row.variable;
        if (pivot == null) {
            return;
        }
        EquationRow.Variables variables = row.variables;
        int count = variables.size();
        for (int i = 0; i < count; i++) {
            RowVariable variable = variables.variableAt(i);
            float value = variables.valueAt(i);
            RowEntry rowEntry = this.accessor;
            rowEntry.variable = variable;
            boolean added = true;
            // Existing goal variable: strengths accumulate, and results within 1e-4 of zero snap
            // to 0. For example, 0.50005 plus 1.0 times -0.5 gives 0.00005, which is stored as 0.
            // If all nine snap, the variable leaves the goal.
            if (variable.inGoal) {
                boolean allZero = true;
                for (int j = 0; j < 9; j++) {
                    float[] strengths = rowEntry.variable.strengths;
                    float previous = strengths[j];
                    float updated = pivot.strengths[j] * value + previous;
                    strengths[j] = updated;
                    if (Math.abs(updated) < 1.0E-4f) {
                        rowEntry.variable.strengths[j] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    removeFromGoal(rowEntry.variable);
                }
                added = false;
            } else {
                // New variable: all nine strengths are overwritten rather than added, so values
                // left from an earlier membership do not carry over.
                for (int j = 0; j < 9; j++) {
                    float[] strengths = rowEntry.variable.strengths;
                    float pivotStrength = pivot.strengths[j];
                    if (pivotStrength != 0.0f) {
                        float scaled = pivotStrength * value;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        strengths[j] = scaled;
                    } else {
                        strengths[j] = 0.0f;
                    }
                }
            }
            if (added) {
                addToGoal(variable);
            }
            // The goal's constant grows by the row's constant times each variable's coefficient,
            // once per variable of the row.
            this.constantValue += row.constantValue * value;
        }
        // The pivot is removed last, after its strengths were used for every variable.
        removeFromGoal(pivot);
    }

    /**
     * Appends the variable, marks it inGoal and registers this row with it.
     */
    public final void addToGoal(RowVariable variable) {
        int size = this.goalCount + 1;
        RowVariable[] array = this.goals;
        // When the array is full, it doubles: the 129th add grows 128 slots to 256, and sortBuffer
        // becomes twice that new length.
        if (size > array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.goals = array;
            this.sortBuffer = Arrays.copyOf(array, array.length * 2);
        }
        RowVariable[] goals = this.goals;
        int count = this.goalCount;
        goals[count] = variable;
        int newCount = count + 1;
        this.goalCount = newCount;
        if (newCount > 1 && goals[newCount - 1].id > variable.id) {
            for (int i = 0; i < this.goalCount; i++) {
                this.sortBuffer[i] = this.goals[i];
            }
            Arrays.sort(this.sortBuffer, 0, this.goalCount, new VariableComparator());
            for (int i = 0; i < this.goalCount; i++) {
                this.goals[i] = this.sortBuffer[i];
            }
        }
        // updateFromRow checks this flag to decide between adding strengths and overwriting them.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Finds the variable by identity and shifts later entries left by one, keeping their order,
     * then shrinks the count and clears inGoal. Removing b from [a, b, c] gives [a, c] with count
     * 2. A variable not present leaves everything unchanged, including its flag.
     */
    public final void removeFromGoal(RowVariable variable) {
        for (int i = 0; i < this.goalCount; i++) {
            if (this.goals[i] == variable) {
                while (true) {
                    int count = this.goalCount;
                    if (i < count - 1) {
                        RowVariable[] goals = this.goals;
                        int next = i + 1;
                        goals[i] = goals[next];
                        i = next;
                    } else {
                        this.goalCount = count - 1;
                        variable.inGoal = false;
                        return;
                    }
                }
            }
        }
    }

    @Override // unnamed.EquationRow
    public final String toString() {
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.goalCount; i++) {
            RowVariable variable = this.goals[i];
            RowEntry rowEntry = this.accessor;
            rowEntry.variable = variable;
            str = str + rowEntry + " ";
        }
        return str;
    }

    /**
     * Cursor for one variable; its variable field is reassigned before each use.
     */
    public final class RowEntry {
        public RowVariable variable;

        public RowEntry() {
        }

        @Override
        public final String toString() {
            String str = "[ ";
            // With no variable set, no strengths are printed.
            if (this.variable != null) {
                for (int i = 0; i < 9; i++) {
                    StringBuilder b = Arith.builderOf(str);
                    b.append(this.variable.strengths[i]);
                    b.append(" ");
                    str = b.toString();
                }
            }
            return BitMath.concat(str, "] ").append(this.variable).toString();
        }
    }

    @Override // unnamed.EquationRow
    public final boolean isEmpty() {
        // The goal counts as empty once its last variable is removed, whatever its constant.
        return this.goalCount == 0;
    }
}
