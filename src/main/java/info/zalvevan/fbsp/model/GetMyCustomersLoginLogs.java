/*
 * Statistics snapshot of six int counters for installs, registrations and activity over today,
 * yesterday, the month and all time, each with a plain getter and setter. No method derives one
 * counter from another, so totals and daily figures are stored independently and can disagree if
 * they are set inconsistently.
 */
package info.zalvevan.fbsp.model;

public class GetMyCustomersLoginLogs {

    /**
     * 达人今日安装量
     */
    private int todayInstallNum;

    /**
     * 达人今日注册量
     */
    private int todayRegNum;

    /**
     * 达人昨日活跃量
     */
    private int yesterdayActNum;

    /**
     * 累积安装总量
     */
    private int installNum;

    /**
     * 达人与通票客累积注册量
     */
    private int regNum;

    /**
     * 达人本月活跃总量
     */
    private int monthdayActNum;

    /**
     * All six counters are int, which caps each at 2147483647, and each reads 0 until set.
     */
    public int getTodayInstallNum() {
        return todayInstallNum;
    }

    public void setTodayInstallNum(int todayInstallNum) {
        this.todayInstallNum = todayInstallNum;
    }

    public int getTodayRegNum() {
        return todayRegNum;
    }

    public void setTodayRegNum(int todayRegNum) {
        this.todayRegNum = todayRegNum;
    }

    public int getYesterdayActNum() {
        return yesterdayActNum;
    }

    public void setYesterdayActNum(int yesterdayActNum) {
        this.yesterdayActNum = yesterdayActNum;
    }

    public int getInstallNum() {
        return installNum;
    }

    public void setInstallNum(int installNum) {
        this.installNum = installNum;
    }

    public int getRegNum() {
        return regNum;
    }

    public void setRegNum(int regNum) {
        this.regNum = regNum;
    }

    public int getMonthdayActNum() {
        return monthdayActNum;
    }

    public void setMonthdayActNum(int monthdayActNum) {
        this.monthdayActNum = monthdayActNum;
    }
}
