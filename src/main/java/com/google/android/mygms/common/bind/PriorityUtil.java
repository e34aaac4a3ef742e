/*
 * Chooses which running package should take precedence from an ordered list of rules of the form
 * name#code. Rules are tried in list order and, for each, running packages in sorted name order;
 * the first package matching both name and code wins, and the default package is returned when
 * nothing matches. PackageRule parses one rule, IntegerRuleSet supplies range-style code tests,
 * and package codes come from DeviceStateUtil, cached for the duration of one search.
 */
package com.google.android.mygms.common.bind;

import android.content.Context;

import com.google.android.mygms.common.bind.logging.Logger;
import com.google.android.mygms.common.bind.logging.LoggerFactory2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PriorityUtil {
    static final Logger log = LoggerFactory2.getLogger("PriorityUtil");

    public static String findPriorRunningPackageName(Context context, List<String> priorities) {
        // Uses the calling app's own package as the default.
        return findPriorRunningPackage(context, context.getPackageName(), priorities);
    }

    /**
     * Returns the first running package (including defaultPackageName) that matches the priority rules
     * ('packageName#code'), defaultPackageName if none matches or no rules are given, or null if no
     * running packages are found.
     */
    public static String findPriorRunningPackage(Context context, String defaultPackageName, List<String> priorities) {
        if (priorities == null || priorities.size() <= 0) {
            return defaultPackageName;
        }
        long start = System.currentTimeMillis();
        List<String> runningPackageNames = DeviceStateUtil.getRunningPackageNames(context);
        if (runningPackageNames == null || runningPackageNames.size() <= 0) {
            return null;
        }

        // Adding the default package lets rules select it like any running package; sorting fixes
        // the scan order so results do not depend on the order DeviceStateUtil returns.
        if (!runningPackageNames.contains(defaultPackageName)) {
            runningPackageNames.add(defaultPackageName);
        }
        Collections.sort(runningPackageNames);

        Map<String, Integer> codeMap = new HashMap<>();
        if (log.isDebugEnabled()) {
            log.d("findPriorRunningPackageName start"
                    + " priorities:" + priorities
                    + " runningPackageNames:" + runningPackageNames);
        }
        // Example: with rules ["com.a#gt 100", "com.b"], com.a running with code 50 and com.b
        // running, the first rule fails on code and the second returns com.b.
        for (String rule : priorities) {
            if (rule == null) {
                continue;
            }
            PackageRule packageRule = new PackageRule(rule);
            for (String packageName : runningPackageNames) {
                if (packageRule.matchesPackage(packageName)) {
                    // Rules without a code part match on name alone, so no code lookup is done.
                    if (!packageRule.hasCodeConstraint()) {
                        if (log.isDebugEnabled()) {
                            log.d("findPriorRunningPackageName finded"
                                    + " priority:" + rule
                                    + " packageName:" + packageName
                                    + " used:" + (System.currentTimeMillis() - start) + "ms");
                        }
                        return packageName;
                    }
                    int code = getPackageCode(context, packageName, codeMap);
                    if (packageRule.matchesCode(code)) {
                        if (log.isDebugEnabled()) {
                            log.d("findPriorRunningPackageName finded"
                                    + " priority:" + rule
                                    + " packageName:" + packageName
                                    + " used:" + (System.currentTimeMillis() - start) + "ms");
                        }
                        return packageName;
                    }
                }
            }
        }
        if (log.isDebugEnabled()) {
            log.d("findPriorRunningPackageName not found"
                    + " used:" + (System.currentTimeMillis() - start) + "ms");
        }
        return defaultPackageName;
    }

    /**
     * Each package's code is queried at most once per search; the map is created fresh in every
     * findPriorRunningPackage call.
     */
    private static Integer getPackageCode(Context context, String packageName, Map<String, Integer> codeMap) {
        Integer code = codeMap.get(packageName);
        if (code != null) {
            return code;
        }
        code = DeviceStateUtil.queryPackageCode(context, packageName);
        codeMap.put(packageName, code);
        return code;
    }

    public static class PackageRule {
        final String mPackageName;
        final String exactCode;
        final Pattern packagePattern;
        final Pattern codePattern;
        final IntegerRuleSet codeRules;

        /**
         * Before #: a literal name, empty for any package, or @ followed by a regex on the full
         * name. After #: @ plus a regex on the decimal code, a plain integer for an exact code, or
         * an IntegerRuleSet expression such as "lt 100|in 200 300". Text after # that is none of
         * these leaves no code constraint, and an invalid regex throws PatternSyntaxException.
         */
        public PackageRule(String rule) {
            String[] strings = rule.split("#");
            mPackageName = strings.length > 0 && !strings[0].startsWith("@") ? strings[0] : null;
            packagePattern = strings.length > 0 && strings[0].startsWith("@") ? Pattern.compile(strings[0].substring("@".length())) : null;
            exactCode = strings.length > 1 && !strings[1].startsWith("@") ? parseCode(strings[1]) : null;
            codePattern = strings.length > 1 && strings[1].startsWith("@") ? Pattern.compile(strings[1].substring("@".length())) : null;
            codeRules = strings.length > 1 && !strings[1].startsWith("@") ? IntegerRuleSet.parse(strings[1]) : null;
        }

        /**
         * Normalises the integer text, so "007" becomes "7"; non-integers such as "eq 5" return
         * null and are left to the rule-set parse.
         */
        static String parseCode(String code) {
            try {
                return Integer.toString(Integer.parseInt(code));
            } catch (Exception e) {
            }
            return null;
        }

        public boolean matchesPackage(String packageName) {
            if (mPackageName != null) {
                return mPackageName.isEmpty() || mPackageName.equals(packageName);
            }
            if (packagePattern != null) {
                return packagePattern.matcher(packageName).matches();
            }
            return true;
        }

        public boolean hasCodeConstraint() {
            return !(exactCode == null && codePattern == null && codeRules == null);
        }

        /**
         * Only the first constraint present is checked: exact code, then regex, then rule set.
         */
        public boolean matchesCode(int code) {
            String scode = Integer.toString(code);
            if (exactCode != null) {
                return exactCode.isEmpty() || exactCode.equals(scode);
            }
            if (codePattern != null) {
                return codePattern.matcher(Integer.toString(code)).matches();
            }
            if (codeRules != null) {
                return codeRules.matches(code);
            }
            return true;
        }
    }
}
