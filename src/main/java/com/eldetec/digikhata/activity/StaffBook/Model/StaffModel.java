/*
 * Holds one staff record as a plain mutable bean. Each getter and setter reads or writes its field
 * directly, with no validation, conversion or derived values. Identity, contact, pay, attendance
 * flags, clock times and payment details all sit on one object, so an instance carries whichever
 * subset a caller fills in. Unset fields keep Java defaults: null for strings and 0 for numbers.
 * Money-like values are split between String and double fields, so callers must parse the strings
 * themselves before doing arithmetic.
 */
package com.eldetec.digikhata.activity.StaffBook.Model;

/**
 * Fields have package access, so classes in this package can read or write them without the
 * setters; from other packages the accessors are the only route.
 */
public class StaffModel {
    /**
     * Initials starts with a capital letter, unlike the other fields; setInitials can assign it
     * without a this. prefix because its parameter differs only in case.
     */
    String Initials;
    String id;
    String fbId;
    String name;
    String number;
    String cnic;
    /**
     * salary, amount, pAmount, totalSalary, late_fine and todaysalary are stored as text, and
     * nothing here checks that they hold a number, so an empty or non-numeric string reaches
     * callers unchanged and any parse error shows up there.
     */
    String salary;
    String joiningDate;
    String created_at;
    String updated_at;
    /**
     * The double totals start at 0.0, so an unset total cannot be told apart from a real zero.
     */
    double previousMonthAmount;
    double totalGiveAmount;
    double totalBalance;
    double totalAmountTilToday;
    String paymentDate;
    /**
     * aid, afb_id, aworking, aOvertime_hour and aOvertime_salary are plain values like the rest;
     * no link between them or to the unprefixed fields is enforced here.
     */
    String aid;
    String afb_id;
    String details;

    /**
     * isHalf, isPresent, isPdid, isAdvance and isAbsent are ints with no range check, and setting
     * one does not clear the others, so keeping them consistent is up to the caller.
     */
    int isHalf;
    int isPresent;
    int isPdid;
    int isAdvance;
    int isAbsent;
    String amount;
    String entryDate;
    String pAmount;
    double lateWage;
    double overWage;
    /**
     * inTime and outTime are set to 0 explicitly, the same as the long default, so 0 also means no
     * time was set; nothing here checks that outTime is not before inTime.
     */
    long inTime=0;
    long outTime=0;
    /**
     * The P-prefixed fields are a second set of id, fbId, entry date, details and payment date
     * kept beside the unprefixed ones; each setter touches only its own field, so updating one set
     * never changes the other.
     */
    String Pid;
    String PfbId;
    String PentryDate;
    String Pdetails;
    String PpaymentDate;

    String working_hour;
    String late_time;

    String ref;

    String late_fine;
    int noMarked;

    String serverTime;
    String aworking;
    String aOvertime_hour;
    String aOvertime_salary;

    String totalSalary;
    double Givenamounts;
    String remarks;
    /**
     * PaymentJson is kept as a raw string; this class neither parses nor builds it.
     */
    String PaymentJson;
    String todaysalary;



    public String getTodaysalary()
    {
        return todaysalary;
    }

    public void setTodaysalary(String todaysalary)
    {
        this.todaysalary = todaysalary;
    }


    public String getWorking_hour()
    {
        return working_hour;
    }

    public void setWorking_hour(String working_hour)
    {
        this.working_hour = working_hour;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId)
    {
        this.fbId = fbId;
    }

    public String getInitials()
    {
        return Initials;
    }

    public void setInitials(String initials)
    {
        Initials = initials;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid()
    {
        return Pid;
    }

    public void setPid(String pid)
    {
        Pid = pid;
    }

    public String getaOvertime_hour()
    {
        return aOvertime_hour;
    }

    public void setaOvertime_hour(String aOvertime_hour)
    {
        this.aOvertime_hour = aOvertime_hour;
    }

    public String getaOvertime_salary()
    {
        return aOvertime_salary;
    }

    public void setaOvertime_salary(String aOvertime_salary) {
        this.aOvertime_salary = aOvertime_salary;
    }

    public String getAworking()
    {
        return aworking;
    }

    public void setAworking(String aworking) {
        this.aworking = aworking;
    }

    public String getPdetails()
    {
        return Pdetails;
    }

    public void setPdetails(String pdetails)
    {
        Pdetails = pdetails;
    }

    public String getPentryDate()
    {
        return PentryDate;
    }

    public void setPentryDate(String pentryDate) {
        PentryDate = pentryDate;
    }

    public String getPpaymentDate()
{
    return PpaymentDate;
}

    public void setPpaymentDate(String ppaymentDate)
    {
        PpaymentDate = ppaymentDate;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCnic()
{
    return cnic;
}

    public void setCnic(String cnic)
    {
        this.cnic = cnic;
    }

    public String getSalary()
    {
        return salary;
    }

    public void setSalary(String salary)
    {
        this.salary = salary;
    }

    public String getJoiningDate()
    {
        return joiningDate;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public String getCreated_at()
    {
       return created_at;
    }

    public void setCreated_at(String created_at)
    {
        this.created_at = created_at;
    }

    public String getUpdated_at()
    {
        return updated_at;
    }

    public void setUpdated_at(String updated_at)
    {
        this.updated_at = updated_at;
    }

    public double getPreviousMonthAmount()
    {
        return previousMonthAmount;
    }

    public void setPreviousMonthAmount(double previousMonthAmount) {
        this.previousMonthAmount = previousMonthAmount;
    }

    public String getTotalSalary()
    {
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getRef()
    {
        return ref;
    }

    public void setRef(String ref)
    {
        this.ref = ref;
    }

    public double getTotalGiveAmount()
    {
        return totalGiveAmount;
    }

    public void setTotalGiveAmount(double totalGiveAmount) {
        this.totalGiveAmount = totalGiveAmount;
    }

    public double getTotalBalance()
    {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getTotalAmountTilToday()
    {
        return totalAmountTilToday;
    }

    public void setTotalAmountTilToday(double totalAmountTilToday) {
        this.totalAmountTilToday = totalAmountTilToday;
    }

    public double getGivenamounts()
    {
        return Givenamounts;
    }

    public void setGivenamounts(double givenamounts) {
        Givenamounts = givenamounts;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public String getPaymentDate()
    {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPfbId()
    {
        return PfbId;
    }

    public void setPfbId(String pfbId)
    {
        PfbId = pfbId;
    }

    public int getIsHalf()
    {
        return isHalf;
    }

    public void setIsHalf(int isHalf)
    {
        this.isHalf = isHalf;
    }

    public int getIsPresent()
    {
        return isPresent;
    }

    public void setIsPresent(int isPresent)
    {
        this.isPresent = isPresent;
    }

    public int getIsAdvance()
    {
        return isAdvance;
    }

    public void setIsAdvance(int isAdvance)
    {
        this.isAdvance = isAdvance;
    }

    public int getIsAbsent() {
        return isAbsent;
    }

    public void setIsAbsent(int isAbsent)
    {
        this.isAbsent = isAbsent;
    }

    public int getNoMarked()
    {
        return noMarked;
    }

    /**
     * The argument goes into noMarked; the differing parameter name does not change which field is
     * written.
     */
    public void setNoMarked(int isNotMarkedYet)
    {
        this.noMarked = isNotMarkedYet;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getpAmount()
    {
        return pAmount;
    }

    public void setpAmount(String pAmount)
    {
        this.pAmount = pAmount;
    }

    public String getEntryDate()
    {
        return entryDate;
    }

    public void setEntryDate(String entryDate)
    {
        this.entryDate = entryDate;

    }

    public String getAfb_id()
    {
        return afb_id;
    }

    public void setAfb_id(String afb_id)
    {
        this.afb_id = afb_id;
    }

    public String getAid()
    {
        return aid;
    }

    public void setAid(String aid)
    {
        this.aid = aid;
    }

    public String getDetails()
    {
        return details;
    }

    public void setDetails(String details)
    {
        this.details = details;
    }

    public double getLateWage()
    {
        return lateWage;
    }

    public void setLateWage(double lateWage)
    {
        this.lateWage = lateWage;
    }

    public double getOverWage()
    {
        return overWage;
    }

    public void setOverWage(double overWage)
    {
        this.overWage = overWage;
    }

    public int getIsPdid()
    {
        return isPdid;
    }

    public void setIsPdid(int isPdid)
    {
        this.isPdid = isPdid;
    }

    public long getInTime()
    {
        return inTime;
    }

    public void setInTime(long inTime)
    {
        this.inTime = inTime;
    }

    public long getOutTime()
    {
        return outTime;
    }

    public void setOutTime(long outTime)
    {
        this.outTime = outTime;
    }

    public String getServerTime()
    {
        return serverTime;
    }

    public void setServerTime(String serverTime)
    {
        this.serverTime = serverTime;
    }

    public String getPaymentJson()
    {
        return PaymentJson;
    }

    public void setPaymentJson(String paymentJson)
    {
        PaymentJson = paymentJson;
    }

    /**
     * time_period is declared at the bottom of the class, but a field is in scope throughout the
     * class body, so this accessor works like the others.
     */
    public String getTime_period()
    {
        return time_period;
    }

    public void setTime_period(String time_period)
    {
        this.time_period = time_period;
    }

    public String getLate_fine()
    {
        return late_fine;
    }

    public void setLate_fine(String late_fine)
    {
        this.late_fine = late_fine;
    }

    public String getLate_time()
    {
        return late_time;
    }

    public void setLate_time(String late_time)
    {
        this.late_time = late_time;
    }

    String time_period;

}
