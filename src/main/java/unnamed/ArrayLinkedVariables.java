/*
 * Keeps one row's coefficients as a sparse list that is linked through three parallel arrays: slot
 * ids, values and next-slot links. Entries can therefore be inserted or unlinked without shifting
 * other entries. head starts the chain, and every walk stops at -1 or after currentSize steps.
 * Inserts keep the chain in ascending variable id order, reuse slots whose id is -1 and double the
 * arrays when no slot is free. Every link or unlink also updates the variable's usageCount and
 * calls addToRow or removeFromRow. substitute builds on removeVariable and addVariable to replace
 * a variable with another row's expression.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayLinkedVariables implements SolverRow.Variables {
   /**
    * Number of linked entries; every walk also counts against it, so a stale link can never make a
    * walk run longer than the list.
    */
   public int currentSize = 0;
   /**
    * Capacity the arrays are regrown to; it is doubled on each growth and is expected to equal the
    * arrays' current length.
    */
   public int HASH = 8;
   public int[] currentVariableId = new int[8];
   public int[] next = new int[8];
   public float[] currentValue = new float[8];
   /**
    * Slot of the first entry, or -1 when the list is empty.
    */
   public int head = -1;
   /**
    * While isLast is false, this is the highest slot handed out so far. Once the arrays have been
    * used to the end, isLast turns true and tail instead remembers the most recently freed slot as
    * the next candidate.
    */
   public int tail = -1;
   public boolean isLast = false;
   public final SolverRow mRow;
   public final SolverCache mCache;

   public ArrayLinkedVariables(SolverRow row, SolverCache cache) {
      this.mRow = row;
      this.mCache = cache;
   }

   @Override
   public final float getVariableValue(SolverVariable variable) {
      int current = this.head;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         if (this.currentVariableId[current] == variable.id) {
            return this.currentValue[current];
         }
      }

      // An absent variable reads as coefficient 0, the same as a stored zero would.
      return 0.0F;
   }

   @Override
   public final boolean hasVariable(SolverVariable variable) {
      int current = this.head;
      if (current == -1) {
         return false;
      }

      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         if (this.currentVariableId[current] == variable.id) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void clear() {
      int current = this.head;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         // indexedVariables is indexed by variable id, so each stored id maps back to its variable
         // object.
         SolverVariable variable = ((SolverVariable[]) this.mCache.indexedVariables)[this.currentVariableId[current]];
         if (variable != null) {
            variable.removeFromRow(this.mRow);
         }
      }

      // Only the bookkeeping is reset; the array contents are left in place and are overwritten by
      // later inserts.
      this.head = -1;
      this.tail = -1;
      this.isLast = false;
      this.currentSize = 0;
   }

   @Override
   public final SolverVariable getVariable(int index) {
      int current = this.head;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         // index counts positions along the chain, which is ascending-id order, not array slots;
         // an index past the end gives null.
         if (counter == index) {
            return ((SolverVariable[]) this.mCache.indexedVariables)[this.currentVariableId[current]];
         }
      }

      return null;
   }

   @Override
   public final void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
      // Coefficients within ±0.001 count as zero and are never stored, so tiny products from
      // substitute do not add entries.
      if (value > -0.001F && value < 0.001F) {
         return;
      }

      int current = this.head;
      SolverRow row = this.mRow;
      // An empty list always restarts at slot 0, whatever tail was before.
      if (current == -1) {
         this.head = 0;
         this.currentValue[0] = value;
         this.currentVariableId[0] = variable.id;
         this.next[0] = -1;
         variable.usageCount++;
         variable.addToRow(row);
         this.currentSize++;
         // tail advances only while the arrays have not yet been used to the end; reaching the
         // length sets isLast and clamps tail to the last slot.
         if (!this.isLast) {
            int newTail = ++this.tail;
            int[] ids = this.currentVariableId;
            if (newTail >= ids.length) {
               this.isLast = true;
               this.tail = ids.length - 1;
            }
         }

         return;
      }

      int counter = 0;
      int previous = -1;
      // Besides looking for the id, the walk records in previous the last slot whose id is below
      // the target. That slot is the insertion point that keeps ids ascending: with ids 2, 5 and
      // 9, adding 7 leaves previous at the slot holding 5.
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         int id = this.currentVariableId[current];
         int targetId = variable.id;
         if (id == targetId) {
            float[] values = this.currentValue;
            float sum = values[current] + value;
            // Sums that cancel to near zero snap to exactly 0. For example, 0.5 + (-0.4995) =
            // 0.0005 becomes 0, and the entry is then unlinked.
            if (sum > -0.001F && sum < 0.001F) {
               sum = 0.0F;
            }

            values[current] = sum;
            if (sum == 0.0F) {
               if (current == this.head) {
                  this.head = this.next[current];
               } else {
                  int[] links = this.next;
                  links[previous] = links[current];
               }

               // The variable leaves the row's membership only when the caller asks; usageCount
               // and size drop either way.
               if (removeFromDefinition) {
                  variable.removeFromRow(row);
               }

               // Once the arrays have been used to the end, the unlinked slot becomes the next
               // candidate for reuse.
               if (this.isLast) {
                  this.tail = current;
               }

               variable.usageCount--;
               this.currentSize--;
            }

            return;
         }

         if (id < targetId) {
            previous = current;
         }
      }

      // This picks the slot for a new entry. Normally it is the one after tail. When isLast is
      // set, the tail slot is reused only if its id is -1; otherwise the length is forced so that
      // the scan or the growth below runs.
      int available = this.tail;
      int afterTail = available + 1;
      if (this.isLast) {
         int[] ids = this.currentVariableId;
         if (ids[available] != -1) {
            available = ids.length;
         }
      } else {
         available = afterTail;
      }

      int[] ids = this.currentVariableId;
      // look for a free slot before growing the arrays
      if (available >= ids.length && this.currentSize < ids.length) {
         // This linear scan runs only when the count shows spare room. It takes the first slot
         // whose id is -1.
         int index = 0;
         while (true) {
            int[] currentIds = this.currentVariableId;
            if (index >= currentIds.length) {
               break;
            }

            if (currentIds[index] == -1) {
               available = index;
               break;
            }

            index++;
         }
      }

      int[] resizedIds = this.currentVariableId;
      // Growth puts the new entry in the first new slot. With 8 slots, HASH becomes 16, the entry
      // goes into slot 8, and tail is set to 7 and then stepped to 8 below.
      if (available >= resizedIds.length) {
         available = resizedIds.length;
         int capacity = this.HASH *= 2;
         this.isLast = false;
         this.tail = available - 1;
         this.currentValue = Arrays.copyOf(this.currentValue, capacity);
         this.currentVariableId = Arrays.copyOf(this.currentVariableId, this.HASH);
         this.next = Arrays.copyOf(this.next, this.HASH);
      }

      this.currentVariableId[available] = variable.id;
      this.currentValue[available] = value;
      // The new slot is linked after previous, or becomes the new head when no stored id is lower.
      if (previous != -1) {
         int[] links = this.next;
         links[available] = links[previous];
         links[previous] = available;
      } else {
         this.next[available] = this.head;
         this.head = available;
      }

      variable.usageCount++;
      variable.addToRow(row);
      this.currentSize++;
      if (!this.isLast) {
         this.tail++;
      }

      // This clamp also covers the case where the growth branch has just reset isLast.
      int newTail = this.tail;
      int[] finalIds = this.currentVariableId;
      if (newTail >= finalIds.length) {
         this.isLast = true;
         this.tail = finalIds.length - 1;
      }
   }

   @Override
   public final void negate() {
      int current = this.head;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         // Each stored coefficient flips sign in place; entries are never added or removed here.
         this.currentValue[current] *= -1.0F;
      }
   }

   @Override
   public final float getValueAt(int index) {
      int current = this.head;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         if (counter == index) {
            return this.currentValue[current];
         }
      }

      return 0.0F;
   }

   @Override
   public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
      int current = this.head;
      if (current == -1) {
         return 0.0F;
      }

      int counter = 0;
      int previous = -1;
      int following;
      // following is read only on the path that does not return, so the unlinked slot's link is
      // never followed.
      for (; current != -1 && counter < this.currentSize; current = following) {
         if (this.currentVariableId[current] == variable.id) {
            if (current == this.head) {
               this.head = this.next[current];
            } else {
               int[] links = this.next;
               links[previous] = links[current];
            }

            if (removeFromDefinition) {
               variable.removeFromRow(this.mRow);
            }

            variable.usageCount--;
            this.currentSize--;
            this.currentVariableId[current] = -1;
            if (this.isLast) {
               this.tail = current;
            }

            return this.currentValue[current];
         }

         following = this.next[current];
         counter++;
         previous = current;
      }

      return 0.0F;
   }

   @Override
   public final float substitute(SolverRow definition, boolean removeFromDefinition) {
      // The coefficient is read before the removal. For example, if this row holds x with 2 and
      // the definition of x is 3y − z, the result is that y gains 6 and z gains −2, each merged
      // through addVariable, and 2 is returned. If x is absent, its value is 0, so every add falls
      // under the threshold and nothing changes.
      float value = this.getVariableValue(definition.variable);
      this.removeVariable(definition.variable, removeFromDefinition);
      SolverRow.Variables variables = definition.variables;
      int size = variables.getSize();
      for (int index = 0; index < size; index++) {
         SolverVariable variable = variables.getVariable(index);
         this.addVariable(variable, variables.getVariableValue(variable) * value, removeFromDefinition);
      }

      return value;
   }

   @Override
   public final void divideBy(float divisor) {
      int current = this.head;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         // A zero divisor turns every coefficient into an infinity or NaN, following float
         // arithmetic.
         this.currentValue[current] /= divisor;
      }
   }

   @Override
   public final void setVariable(SolverVariable variable, float value) {
      if (value == 0.0F) {
         this.removeVariable(variable, true);
         return;
      }

      int current = this.head;
      SolverRow row = this.mRow;
      if (current == -1) {
         this.head = 0;
         this.currentValue[0] = value;
         this.currentVariableId[0] = variable.id;
         this.next[0] = -1;
         variable.usageCount++;
         variable.addToRow(row);
         this.currentSize++;
         if (!this.isLast) {
            int newTail = ++this.tail;
            int[] ids = this.currentVariableId;
            if (newTail >= ids.length) {
               this.isLast = true;
               this.tail = ids.length - 1;
            }
         }

         return;
      }

      int previous = -1;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         int id = this.currentVariableId[current];
         int targetId = variable.id;
         if (id == targetId) {
            this.currentValue[current] = value;
            return;
         }

         if (id < targetId) {
            previous = current;
         }
      }

      int available = this.tail;
      int afterTail = available + 1;
      if (this.isLast) {
         int[] ids = this.currentVariableId;
         if (ids[available] != -1) {
            available = ids.length;
         }
      } else {
         available = afterTail;
      }

      int[] ids = this.currentVariableId;
      // look for a free slot before growing the arrays
      if (available >= ids.length && this.currentSize < ids.length) {
         int index = 0;
         while (true) {
            int[] currentIds = this.currentVariableId;
            if (index >= currentIds.length) {
               break;
            }

            if (currentIds[index] == -1) {
               available = index;
               break;
            }

            index++;
         }
      }

      int[] resizedIds = this.currentVariableId;
      if (available >= resizedIds.length) {
         available = resizedIds.length;
         int capacity = this.HASH *= 2;
         this.isLast = false;
         this.tail = available - 1;
         this.currentValue = Arrays.copyOf(this.currentValue, capacity);
         this.currentVariableId = Arrays.copyOf(this.currentVariableId, this.HASH);
         this.next = Arrays.copyOf(this.next, this.HASH);
      }

      this.currentVariableId[available] = variable.id;
      this.currentValue[available] = value;
      if (previous != -1) {
         int[] links = this.next;
         links[available] = links[previous];
         links[previous] = available;
      } else {
         this.next[available] = this.head;
         this.head = available;
      }

      variable.usageCount++;
      variable.addToRow(row);
      int size = ++this.currentSize;
      if (!this.isLast) {
         this.tail++;
      }

      int[] finalIds = this.currentVariableId;
      // In this method isLast is also set once the entry count reaches the array length.
      if (size >= finalIds.length) {
         this.isLast = true;
      }

      if (this.tail >= finalIds.length) {
         this.isLast = true;
         this.tail = finalIds.length - 1;
      }
   }

   @Override
   public final String toString() {
      int current = this.head;
      String result = "";
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         // Appends " -> value : variable" for each entry in chain order, so the result starts with
         // the arrow and is empty for an empty list.
         result = TextUtil.newBuilder(TextUtil.newBuilder(SqlFormat.concat(result, " -> ")).append(this.currentValue[current]).append(" : ").toString()).append(((SolverVariable[]) this.mCache.indexedVariables)[this.currentVariableId[current]]).toString();
      }

      return result;
   }

   @Override
   public final int getSize() {
      return this.currentSize;
   }
}
