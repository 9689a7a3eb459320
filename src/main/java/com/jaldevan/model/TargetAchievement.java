/*
 * Read-only figures for targets and achievements: sale, collection, plot, farmer and dealer, plus
 * incentive amounts, percentages, remaining percentages and three string amounts. There is no
 * constructor and there are no setters, so values arrive only through package code or reflection.
 * Nothing is calculated here, so percentages and remaining percentages are not derived from the
 * targets and achievements they sit beside.
 */
package com.jaldevan.model;

public class TargetAchievement {
    /**
     * Float fields default to 0.0f when nothing fills them.
     */
    float target;
    float achievedSale;
    float targetCollection;
    float achievedCollection;
    float plotTarget;
    float plotAchieve;
    float farmerTarget;
    float farmerAchieve;
    float dealerTarget;
    float dealerAchieve;

    public float getTarget() {
        return target;
    }

    public float getAchievedSale() {
        return achievedSale;
    }

    public float getTargetCollection() {
        return targetCollection;
    }

    public float getAchievedCollection() {
        return achievedCollection;
    }

    public float getPlotTarget() {
        return plotTarget;
    }

    public float getPlotAchieve() {
        return plotAchieve;
    }

    public float getFarmerTarget() {
        return farmerTarget;
    }

    public float getFarmerAchieve() {
        return farmerAchieve;
    }

    public float getDealerTarget() {
        return dealerTarget;
    }

    public float getDealerAchieve() {
        return dealerAchieve;
    }

    /**
     * Incentive amounts are floats, unlike the InstAmt values, which are strings.
     */
    float plotIncentiveAmtEmp;
    float farmerIncentiveAmtEmp;
    float dealerIncentiveAmtEmp;
    /**
     * Percentages are stored doubles; nothing links them to achievement divided by target.
     */
    double plotPercentage;
    double farmerPercentage;
    double dealerPercentage;
    /**
     * Remaining percentages default to 0.0; the plot one is declared further down, which has no
     * effect on access.
     */
    double dealerRemainingPercentage;
    double farmerRemainingPercentage;

    public float getPlotIncentiveAmtEmp() {
        return plotIncentiveAmtEmp;
    }

    public float getFarmerIncentiveAmtEmp() {
        return farmerIncentiveAmtEmp;
    }

    public float getDealerIncentiveAmtEmp() {
        return dealerIncentiveAmtEmp;
    }

    /**
     * Returns the String value as stored, which is null if it was never filled.
     */
    public String getDealerInstAmt() {
        return dealerInstAmt;
    }

    public String getFarmerInstAmt() {
        return farmerInstAmt;
    }

    public String getPlotInstAmt() {
        return plotInstAmt;
    }

    public double getDealerPercentage() {
        return dealerPercentage;
    }

    public double getPlotPercentage() {
        return plotPercentage;
    }

    public double getFarmerPercentage() {
        return farmerPercentage;
    }

    public double getDealerRemainingPercentage() {
        return dealerRemainingPercentage;
    }

    public double getFarmerRemainingPercentage() {
        return farmerRemainingPercentage;
    }

    public double getPlotRemainingPercentage() {
        return plotRemainingPercentage;
    }

    double plotRemainingPercentage;
    /**
     * Strings default to null, unlike the numeric fields, which default to zero.
     */
    String dealerInstAmt;
    String farmerInstAmt;
    String plotInstAmt;
}
