package androidx.camera.core.processing

import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentReport
import com.eldetec.digikhata.activity.StaffBook.Fragment.SatffReportFragment
import com.eldetec.digikhata.activity.StaffBook.SalarySlip
import com.eldetec.digikhata.activity.StaffBook.SinglePaymentReport
import com.eldetec.digikhata.activity.bankbook.BanksActivity
import com.eldetec.digikhata.activity.home.fragments.AllFragment
import com.eldetec.digikhata.activity.home.fragments.BankFragment
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment
import com.eldetec.digikhata.activity.home.fragments.SupplierFragment
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment
import com.eldetec.digikhata.activity.inventory.fragments.ZeroStockFragment
import com.eldetec.digikhata.activity.wallet.WalletReportActivity
import com.eldetec.digikhata.activity.wallet.WalletReportFilters
import com.eldetec.digikhata.utilis.GeocodingHelper
import com.example.l2kernel.Scanner.Scanner
import java.io.File

/**
 * Runnable that holds a target and two arguments and runs one of many calls chosen by selector, so
 * one class serves many call sites.
 */
class DispatchingRunnable : Runnable {
    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    @JvmField
    val selector: Int

    @JvmField
    val target: Any?

    override fun run() {
        // Each branch casts target, arg1 and arg2 to the types its call expects. A selector paired
        // with the wrong argument types fails with ClassCastException only when run, not when
        // constructed.
        when (this.selector) {
            // Selectors 10 through 23 all take a File followed by a String after the target.
            10 -> PaymentReport.previewPdfFile(this.target as PaymentReport, this.arg1 as File, this.arg2 as String)
            11 -> SatffReportFragment.previewPdfFile(this.target as SatffReportFragment, this.arg1 as File, this.arg2 as String)
            12 -> SalarySlip.onPdfReady(this.target as SalarySlip, this.arg1 as File, this.arg2 as String)
            13 -> SinglePaymentReport.invokePreviewPdf(this.target as SinglePaymentReport, this.arg1 as File, this.arg2 as String)
            14 -> BanksActivity.previewPdfFile(this.target as BanksActivity, this.arg1 as File, this.arg2 as String)
            15 -> AllFragment.openGeneratedPdf(this.target as AllFragment, this.arg1 as File, this.arg2 as String)
            16 -> BankFragment.onPdfPrepared(this.target as BankFragment, this.arg1 as File, this.arg2 as String)
            17 -> CustomerFragment.showCreatedPdf(this.target as CustomerFragment, this.arg1 as File, this.arg2 as String)
            18 -> SupplierFragment.showPrintedPdf(this.target as SupplierFragment, this.arg1 as File, this.arg2 as String)
            19 -> AllItemsFragment.onPrintJobFinished(this.target as AllItemsFragment, this.arg1 as File, this.arg2 as String)
            20 -> LowStockFragment.previewCreatedPdf(this.target as LowStockFragment, this.arg1 as File, this.arg2 as String)
            21 -> ZeroStockFragment.previewPdfFile(this.target as ZeroStockFragment, this.arg1 as File, this.arg2 as String)
            22 -> WalletReportActivity.previewPdfFile(this.target as WalletReportActivity, this.arg1 as File, this.arg2 as String)
            23 -> WalletReportFilters.previewPdfFile(this.target as WalletReportFilters, this.arg1 as File, this.arg2 as String)
            24 -> GeocodingHelper.deliverGeocodeResults(this.target as GeocodingHelper, this.arg1 as List<*>, this.arg2 as GeocodingHelper.GeocodeCallback)
            25 -> Scanner.dismissProgressAndShowError(this.target as Scanner, this.arg1 as String, this.arg2 as String)
        }
    }

    /**
     * Parameter order is target, selector, arg1, arg2. The fields are never reassigned, so an
     * instance always runs the same branch with the same arguments.
     */
    constructor(obj: Any?, i: Int, obj2: Any?, obj3: Any?) {
        this.selector = i
        this.target = obj
        this.arg1 = obj2
        this.arg2 = obj3
    }
}
