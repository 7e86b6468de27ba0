/*
 * Holds a fixed-size stack machine whose caller sets the public argument fields, calls execute
 * with one opcode at a time, and then reads the public result fields. Five parallel typed arrays
 * share one top index, stackTop, so each push or pop moves that index no matter which array the
 * value lands in. Object slots 11, 12 and 13 act as fixed registers that opcodes copy to and from,
 * and the constructors seed registers 11 and 12. A separate read cursor, stackBase, starts at -1
 * and is only set by opcode 3, so opcode 3 must run before opcodes 4 or 5 read through it.
 */
package atd.vm;

/**
 * Small stack machine that runs one opcode per call against typed operand stacks.
 * Object slots 11 to 13 serve as registers.
 */
public class StackMachine {
    /**
     * Input for opcode 3, as the number of slots to drop, and for opcode 6, as the int to push.
     */
    public int intArg;
    /**
     * Object that opcode 1 pushes and that opcode 34 places alone at slot 0.
     */
    public Object objectArg;
    /**
     * Set by opcodes 4 and 16 from the object stack.
     */
    public Object objectResult;
    public double doubleResult;
    /**
     * Long that opcode 35 pushes.
     */
    public long longExtra;
    public float floatResult;
    /**
     * Set by opcodes 5, 13, 32, 45 and 53; opcodes 13, 32 and 45 write 0 or 1.
     */
    public int intResult;
    public double doubleArg;
    public float floatArg;
    public long longResult;
    /**
     * The typed arrays share stackTop, so an int pushed at index k and a long read at index k use
     * the same slot number in different arrays. With 14 slots, object pushes past index 10 write
     * into the register slots 11 to 13.
     */
    private final int[] intStack = new int[14];
    private final long[] longStack = new long[14];
    private final float[] floatStack = new float[14];
    private final double[] doubleStack = new double[14];
    private final Object[] objectStack = new Object[14];
    /**
     * Index of the next free slot; pops decrement it first and then read that index.
     */
    private int stackTop;
    /**
     * Forward read cursor for opcodes 4 and 5; -1 means opcode 3 has not run yet.
     */
    private int stackBase;

    public StackMachine(Object first, Object second) {
        // Register 11 is read back by opcodes 10 and 41.
        objectStack[11] = first;
        // Register 12 is read back by opcodes 25 and 39 and overwritten by opcode 9.
        objectStack[12] = second;
        stackTop = 0;
        stackBase = -1;
    }

    /** Runs one opcode; returns 0 when handled, otherwise the opcode itself. */
    public int execute(int opcode) {
        switch (opcode) {
            case  1: objectStack[stackTop++] = objectArg;
                     return 0;
            case  2: intStack[stackTop++] = 2;
                     return 0;
            // Drops intArg slots and starts the read cursor at the new top, so later opcodes 4 and
            // 5 walk upward over the dropped slots.
            case  3: stackBase = stackTop -= intArg;
                     return 0;
            case  4: {
                int index = stackBase;
                stackBase = index + 1;
                Object value = objectStack[index];
                // Clearing the slot after reading it releases the object reference.
                objectStack[index] = null;
                objectResult = value;
                return 0;
            }
            case  5: intResult = intStack[stackBase++];
                     return 0;
            case  6: intStack[stackTop++] = intArg;
                     return 0;
            case  7: intStack[stackTop++] = 0;
                     return 0;
            case  8: {
                int top = stackTop;
                int last = stackTop = top - 1;
                // Subtracts the top int from the one below it and pops one slot; with ints 7 then
                // 3, stackTop goes from 2 to 1 and slot 0 becomes 4.
                intStack[top - 2] = intStack[top - 2] - intStack[last];
                return 0;
            }
            case  9: {
                int top = stackTop;
                stackTop = top + 1;
                // Copies the top object one slot up and then moves that copy into register 12, so
                // the stack ends unchanged and the register holds the same object as the top.
                objectStack[top] = objectStack[top - 1];
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[12] = value;
                return 0;
            }
            case 10: objectStack[stackTop++] = objectStack[11];
                     return 0;
            case 11: {
                int top = stackTop;
                int next = stackTop = top + 1;
                objectStack[top] = null;
                stackTop = top + 2;
                // Both pushed slots end up null, because the second copies the first after it has
                // been cleared.
                objectStack[next] = objectStack[top];
                return 0;
            }
            case 12: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                return 0;
            }
            case 13: {
                int top = stackTop - 1;
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                // Pops one object and reports 1 if it is non-null and 0 if it is null.
                intResult = value == null ? 0 : 1;
                return 0;
            }
            case 14: {
                int top = stackTop;
                Object upper = objectStack[top - 1];
                objectStack[top - 1] = null;
                Object lower = objectStack[top - 2];
                objectStack[top - 2] = null;
                // Swaps the top two objects in place without changing stackTop.
                objectStack[top - 1] = lower;
                objectStack[top - 2] = upper;
                return 0;
            }
            case 15: {
                int top = --stackTop;
                objectStack[top] = null;
                return 0;
            }
            case 16: {
                int top = stackTop;
                Object value = objectStack[top - 1];
                // Takes the top object but leaves stackTop where it was, so the slot stays counted
                // while holding null.
                objectStack[top - 1] = null;
                objectResult = value;
                return 0;
            }
            case 17: intStack[stackTop++] = 26;
                     return 0;
            case 18: {
                int top = stackTop;
                int last = stackTop = top - 1;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                return 0;
            }
            case 19: {
                int top = stackTop;
                int next = stackTop = top + 1;
                intStack[top] = 64;
                stackTop = top + 2;
                intStack[next] = 0;
                return 0;
            }
            case 20: {
                int top = stackTop;
                int next = stackTop = top + 1;
                intStack[top] = 0;
                stackTop = top + 2;
                intStack[next] = 0;
                return 0;
            }
            case 21: {
                int top = stackTop;
                int last = stackTop = top - 1;
                intStack[top - 2] = intStack[top - 2] - intStack[last];
                // Narrows the difference to a byte, so 300 minus 0 gives 44 and 100 minus 200
                // gives -100.
                intStack[top - 2] = (byte) intStack[top - 2];
                return 0;
            }
            case 22: objectStack[stackTop++] = null;
                     return 0;
            case 23: {
                int top = stackTop - 1;
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[13] = value;
                return 0;
            }
            case 24: {
                int top = stackTop;
                int last = top - 1;
                stackTop = last;
                objectStack[last] = null;
                stackTop = top;
                // Replaces the top object with register 13; stackTop ends as it began.
                objectStack[last] = objectStack[13];
                return 0;
            }
            case 25: objectStack[stackTop++] = objectStack[12];
                     return 0;
            case 26: {
                int top = stackTop;
                int last = stackTop = top - 1;
                // An int remainder by zero throws ArithmeticException here. After the remainder,
                // two slots are popped and the object slot at the new top is cleared.
                intStack[top - 2] = intStack[top - 2] % intStack[last];
                int below = stackTop = top - 2;
                objectStack[below] = null;
                return 0;
            }
            // Opcodes 27 and 28 leave the switch and reach the shared return 0 below.
            case 27: break;
            case 28: intStack[stackTop++] = 111;
                     break;
            case 29: {
                int top = stackTop;
                stackTop = top + 1;
                // Duplicates the top int.
                intStack[top] = intStack[top - 1];
                return 0;
            }
            case 30: intStack[stackTop++] = 128;
                     return 0;
            case 31: {
                int top = stackTop;
                int last = stackTop = top - 1;
                intStack[top - 2] = intStack[top - 2] % intStack[last];
                return 0;
            }
            case 32: {
                int top = --stackTop;
                // Pops one int and reports 1 for non-zero and 0 for zero; opcode 45 gives the
                // inverse.
                intResult = intStack[top] == 0 ? 0 : 1;
                return 0;
            }
            case 33: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 2;
                stackTop = top;
                // Reduces the top int modulo 2 in place, keeping its sign: 7 gives 1 and -7 gives
                // -1. The pushed 2 sits above the new top and is not popped.
                intStack[top - 1] = intStack[top - 1] % intStack[top];
                return 0;
            }
            case 34: {
                // clear the object stack and leave only the argument on it
                for (int index = stackTop - 1; index >= 0; index--) {
                    // Only slots below stackTop are cleared, so register slots 11 to 13 keep their
                    // values unless stackTop was above them. The int, long, float and double
                    // arrays are not cleared.
                    objectStack[index] = null;
                }
                stackTop = 1;
                objectStack[0] = objectArg;
                return 0;
            }
            case 35: longStack[stackTop++] = longExtra;
                     return 0;
            case 36: intStack[stackTop++] = 5;
                     return 0;
            case 37: longStack[stackTop++] = 0L;
                     return 0;
            case 38: {
                int top = stackTop;
                int last = stackTop = top - 1;
                long left = longStack[top - 2];
                long right = longStack[last];
                // Compares the top two longs, pops one slot, and stores -1, 0 or 1 as an int at
                // the new top; with 3 below 5 the result is -1.
                intStack[top - 2] = left < right ? -1 : left == right ? 0 : 1;
                return 0;
            }
            case 39: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                // Sets register 13 to the top object as opcode 51 does, then pushes register 12
                // above it.
                objectStack[13] = value;
                stackTop = top + 1;
                objectStack[top] = objectStack[12];
                return 0;
            }
            case 40: objectStack[stackTop++] = objectStack[13];
                     return 0;
            case 41: {
                int top = stackTop;
                int next = stackTop = top + 1;
                objectStack[top] = objectStack[11];
                stackTop = top + 2;
                // Pushes register 11 as an object and then the int 1 in the next slot.
                intStack[next] = 1;
                return 0;
            }
            case 42: {
                int top = stackTop;
                stackTop = top + 1;
                intStack[top] = 2;
                stackTop = top;
                intStack[top - 1] = intStack[top - 1] % intStack[top];
                int last = stackTop = top - 1;
                // Does the same modulo 2 as opcode 33, then pops one slot and clears its object
                // slot.
                objectStack[last] = null;
                return 0;
            }
            case 43: intStack[stackTop++] = 69;
                     return 0;
            case 44: {
                int top = stackTop;
                int last = top - 1;
                stackTop = last;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                stackTop = top;
                // Adds the top two ints and writes the sum into both slots without changing
                // stackTop; ints 2 and 3 become 5 and 5.
                intStack[last] = intStack[top - 2];
                return 0;
            }
            case 45: {
                int top = --stackTop;
                intResult = intStack[top] != 0 ? 0 : 1;
                return 0;
            }
            case 46: intStack[stackTop++] = 91;
                     return 0;
            case 47: {
                int top = stackTop;
                int next = stackTop = top + 1;
                // Duplicates the top int and then pushes 128 above it.
                intStack[top] = intStack[top - 1];
                stackTop = top + 2;
                intStack[next] = 128;
                return 0;
            }
            case 48: intStack[stackTop++] = 4;
                     return 0;
            case 49: {
                int top = stackTop;
                stackTop = top + 1;
                longStack[top] = 1L;
                stackTop = top;
                long left = longStack[top - 1];
                long right = longStack[top];
                // Compares the top long with 1 and replaces it with the int result, keeping
                // stackTop unchanged; a top long of 0 gives -1.
                intStack[top - 1] = left < right ? -1 : left == right ? 0 : 1;
                return 0;
            }
            case 50: {
                int top = stackTop;
                int last = stackTop = top - 1;
                // Java uses only the low five bits of the shift count, so 1 shifted by 33 gives 2.
                intStack[top - 2] = intStack[top - 2] << intStack[last];
                return 0;
            }
            case 51: {
                int top = stackTop;
                stackTop = top + 1;
                objectStack[top] = objectStack[top - 1];
                stackTop = top;
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[13] = value;
                return 0;
            }
            case 52: intStack[stackTop++] = 1;
                     return 0;
            case 53: intResult = intStack[--stackTop];
                     return 0;
            case 54: intStack[stackTop++] = 17;
                     return 0;
            default:
                // Unknown opcodes are returned unchanged so the caller can tell they were not
                // handled.
                return opcode;
        }

        return 0;
    }

    public StackMachine(Object first) {
        // Register 12 stays null with this constructor, so opcodes 25 and 39 push null until
        // opcode 9 sets it.
        objectStack[11] = first;
        stackTop = 0;
        stackBase = -1;
    }
}
