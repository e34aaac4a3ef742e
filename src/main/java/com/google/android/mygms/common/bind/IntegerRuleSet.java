/*
 * Parses compact integer conditions and tests numbers against them. A rule string is split on |
 * into clauses, each an operator (eq, lt, gt, bt, in, optionally prefixed with !) followed by
 * space-separated integers; a number matches the set when any clause matches. For example "lt
 * 10|bt 50 60" accepts 5 and 55 but not 20 or 60.
 */
package com.google.android.mygms.common.bind;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IntegerRuleSet {
    final List<IntegerRule> rules = new ArrayList<>();

    /**
     * Throws IllegalArgumentException for a clause with an unknown operator and
     * NumberFormatException when a value is not an integer, such as "eq" with no value, so one bad
     * clause fails the whole set.
     */
    public IntegerRuleSet(String rule) {

        String[] strings = rule.split("\\|");
        for (int i = 0; i < strings.length; ++i) {
            rules.add(new IntegerRule(strings[i]));
        }
    }

    public boolean matches(int value) {
        for (IntegerRule rule : rules) {
            if (rule.matches(value)) {
                return true;
            }
        }
        return false;
    }

    public static IntegerRuleSet parse(String rule) {
        // Returns null instead of throwing for null, empty or unrecognised text; only the start of
        // the whole string is checked, case-sensitively, so later clauses are still validated by
        // the constructor.
        if (rule == null || rule.isEmpty()) {
            return null;
        }
        if (rule.startsWith("eq")
                || rule.startsWith("lt")
                || rule.startsWith("gt")
                || rule.startsWith("bt")
                || rule.startsWith("in")
                || rule.startsWith("!eq")
                || rule.startsWith("!lt")
                || rule.startsWith("!gt")
                || rule.startsWith("!bt")
                || rule.startsWith("!in")
                ) {
            return new IntegerRuleSet(rule);
        }
        return null;
    }

    static class IntegerRule {
        static final int eq = 1;

        static final int lt = 2;
        static final int gt = 3;
        static final int bt = 4;
        static final int in = 5;
        final int mType;
        final boolean negated;
        final List<Integer> values = new ArrayList<>();

        public IntegerRule(String rule) {
            rule = TextUtils2.toString(rule).toLowerCase(Locale.ENGLISH);
            boolean negated = false;
            String values = null;
            // Negation is stripped first, so "!in 1 2" becomes type in with negated set; the trim
            // also allows a space between ! and the operator.
            if (rule.startsWith("!")) {
                negated = true;
                rule = rule.substring("!".length(), rule.length()).trim();
            }
            this.negated = negated;

            if (rule.startsWith("eq")) {
                mType = eq;
                values = rule.substring("eq".length(), rule.length()).trim();
            } else if (rule.startsWith("lt")) {
                mType = lt;
                values = rule.substring("lt".length(), rule.length()).trim();
            } else if (rule.startsWith("gt")) {
                mType = gt;
                values = rule.substring("gt".length(), rule.length()).trim();
            } else if (rule.startsWith("bt")) {
                mType = bt;
                values = rule.substring("bt".length(), rule.length()).trim();
            } else if (rule.startsWith("in")) {
                mType = in;
                values = rule.substring("in".length(), rule.length()).trim();
            } else {
                throw new IllegalArgumentException("Invalid Type");
            }
            String[] strings = values.split(" ");
            for (String v : strings) {
                this.values.add(Integer.parseInt(v));
            }
        }

        /**
         * Any exception, such as bt given a single value, makes the clause not match, even when it
         * is negated.
         */
        public boolean matches(int value) {
            try {
                boolean on = false;
                switch (mType) {
                    case eq:
                        on = Integer.valueOf(value).equals(values.get(0));
                        break;
                    case in:
                        on = values.contains(value);
                        break;
                    case lt:
                        on = value < values.get(0);
                        break;
                    case gt:
                        on = value > values.get(0);
                        break;
                    case bt:
                        // Lower bound inclusive, upper exclusive: bt 10 20 matches 10 through 19.
                        on = value >= values.get(0) && value < values.get(1);
                        break;
                    default:
                        return false;
                }
                return negated ? !on : on;
            } catch (Exception e) {
            }
            return false;
        }
    }
}
