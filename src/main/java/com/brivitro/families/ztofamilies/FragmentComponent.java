/*
 * Fills the dependency fields of each screen with view models, presenters and DAOs, most of them
 * newly constructed on each call and given the screen itself as their view. Java picks the inject
 * overload by the argument's static type; a few screens have their own method names, such as
 * injectFans or injectBill, and must be injected through those. Every method is plain field
 * assignment, so a screen must be injected before it touches these fields, and a second call
 * replaces them with fresh objects. Only the login, register, red packet and mine injections draw
 * anything from appComponent: its OkHttpClient.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainFragment;
import com.brivitro.families.ztofamilies.business.account.ui.FansFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalLowerStoreFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalAddStoreFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalStoreDetailFragment;
import com.brivitro.families.ztofamilies.business.account.ui.HierarchicalStoreFragment;
import com.brivitro.families.ztofamilies.business.account.ui.SalesmanInfoDetailFragment;
import com.brivitro.families.ztofamilies.business.account.ui.SalesmanManagerFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerAddFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerDetailInfoFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StoreExponentFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.StoreManageFragment;
import com.brivitro.sso.Sso;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsEditStepFirstFragment;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsEditStepSecondFragment;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsManagerFragment;
import com.brivitro.families.ztofamilies.business.account.ui.LoginByTwoFactorFragment;
import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundFragment;
import com.brivitro.families.ztofamilies.business.stock.view.PrepareOutBoundFragment;
import com.brivitro.families.ztofamilies.business.stock.view.ProblemPieceFragment;
import com.brivitro.families.ztofamilies.business.stock.view.StockFragment;
import com.brivitro.families.ztofamilies.business.pending.ui.OverFragment;
import com.brivitro.families.ztofamilies.business.pending.view.DeliveryFragment;
import com.brivitro.families.ztofamilies.business.pending.view.SmsFailedFragment;
import com.brivitro.families.ztofamilies.business.pending.view.SmsUnsendFragment;
import com.brivitro.families.ztofamilies.business.pending.view.UrgedFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainFragment;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsSubFragment;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.feedback.view.FeedBackHistoryFragment;
import com.brivitro.families.ztofamilies.business.login.view.RegistFragment;
import com.brivitro.families.ztofamilies.business.login.view.RegistInfoFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.ui.AboutUsFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.CloudCallSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.ContactUsFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.HelpCenterFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.ExCompanyDataManagerFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.DispatchLocusManagerFragment;
import com.brivitro.families.ztofamilies.business.setting.widget.dialog.BindingSiteAndSalesmanDialog;
import com.brivitro.families.ztofamilies.business.setting.ui.OtherMailDetailFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintTemplateFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintTemplateListFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SmsTemplateSubFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.VideoTutorialFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.LadingCodeModeFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.MailManagerFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SmsSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.UrgeTimeSettingFragment;
import com.brivitro.families.ztofamilies.business.stock.view.HadOutboundFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageStepFirstFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageStepSecondFragment;
import com.brivitro.families.ztofamilies.business.problem.view.PdaProblemFragment;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.DHVideoWatcherFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.HiVideoWatcherFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.MonitorBindingDeviceFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.MonitorManagerFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.VideoByOrderFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.VideoByTimeFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.MoreWaybillsFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbInboundSelectSalesmanFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.MoreWaybillsSubFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsBalanceFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.MyWalletFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WithDrawRecordFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WalletBindingAlipayFragment;
import com.brivitro.families.ztofamilies.business.discover.view.DiscoverFragment;




/** Injects the fragments that take their presenter from the fragment's component. */
public class FragmentComponent {

    /**
     * The source of the OkHttpClient handed to the login, two-factor, modify-phone, register, red
     * packet and mine objects, so all of these share one client.
     */
    public final AppComponent appComponent;
    public final FragmentModule fragmentModule;

    /**
     * Only stores the two collaborators; nothing is built until an inject method is called.
     */
    public FragmentComponent(AppComponent appComponent, FragmentModule fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    /**
     * The view model is bound to this fragment instance; injecting a second instance of the screen
     * gives that one its own view model.
     */
    public void inject(WbInboundSelectSalesmanFragment fragment) {
        fragment.mInboundSmViewModel = new InboundSmViewModel(fragment);
    }

    public void inject(UrgeTimeSettingFragment fragment) {
        fragment.mVm = new UrgeTimeViewModel(fragment);
    }

    public void inject(CloudCallSettingFragment fragment) {
        fragment.mViewModel = new CloudCallViewModel(fragment);
    }

    /**
     * The DAO is not constructed but taken from the DaoSession of the fragment's Application,
     * which is cast to App, so fragment.activity must already be set when this runs.
     */
    public void inject(LadingCodeModeFragment fragment) {
        fragment.mLadingCodeModeViewModel = new LadingCodeModeViewModel(fragment);
        fragment.mWaitForInboundDaoimpl = ((App) fragment.activity.getApplication()).getDaoSession().getWaitForInboundDao();
    }

    public void inject(SmsSettingFragment fragment) {
        fragment.mSmsSettingViewModel = new SmsSettingViewModel(fragment);
    }

    public void inject(MailManagerFragment fragment) {
        fragment.mViewModel = new MailManagerViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.setting.ui.MailManagerSubAddCourierFragment fragment) {
        fragment.mViewModel = new MailCourierViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.setting.ui.MailManagerSubWebsiteFragment fragment) {
        fragment.mViewModel = new MailWebsiteViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.setting.ui.OtherCompanyMailFragment fragment) {
        fragment.mOtherCompanyViewModel = new OtherCompanyViewModel(fragment);
    }

    /**
     * Two separate view models, both bound to the same fragment.
     */
    public void inject(DeviceManageFragment fragment) {
        fragment.printerViewModel = new PrinterViewModel(fragment);
        fragment.iotUserGuideViewModel = new IotUserGuideViewModel(fragment);
    }

    /**
     * Uses HomePagePresenter, the same presenter type as the home page at 860, but each screen
     * gets its own instance; a new Sso is also made for it.
     */
    public void inject(DiscoverFragment fragment) {
        fragment.presenter = new HomePagePresenter(fragment);
        fragment.mSso = new Sso();
    }

    public void inject(MonitorManagerFragment fragment) {
        fragment.mVm = new VideoMonitorViewModel(fragment);
        // Instead of the fragment, the guide view model gets a method reference to this fragment's
        // openMonitorResource, so its callback goes to this instance only.
        fragment.iotUserGuideViewModel = new IotUserGuideViewModel(fragment::openMonitorResource);
    }

    /**
     * Same view model type as the monitor manager and the by-time video page, but a separate
     * instance, so no state passes between these screens through this class.
     */
    public void inject(VideoByOrderFragment fragment) {
        fragment.mVm = new VideoMonitorViewModel(fragment);
    }

    public void inject(VideoByTimeFragment fragment) {
        fragment.mVm = new VideoMonitorViewModel(fragment);
    }

    /**
     * Both video watchers, here and at 671, use MonitorViewModel, each with its own instance.
     */
    public void inject(HiVideoWatcherFragment fragment) {
        fragment.mViewModel = new MonitorViewModel(fragment);
    }

    public void inject(DHVideoWatcherFragment fragment) {
        fragment.mViewModel = new MonitorViewModel(fragment);
    }

    public void inject(MonitorBindingDeviceFragment fragment) {
        fragment.mViewModel = new MonitorBindingViewModel(fragment);
    }

    /**
     * The about page shares its view model type with the contact and help pages at 706 and 710,
     * and also gets a use case for the version query.
     */
    public void inject(AboutUsFragment fragment) {
        fragment.mQueryVersionUseCase = new QueryVersionUseCase();
        fragment.mViewModel = new ContactUsViewModel(fragment);
    }

    /**
     * Named injectFans, so callers must use this name; mContext is taken from getContext() at this
     * moment, which is null if the fragment is not yet attached, so this must run after
     * attachment.
     */
    public void injectFans(FansFragment fragment) {
        fragment.mContext = fragment.getContext();
        fragment.mViewModel = new FansViewModel(fragment);
    }

    public void inject(HierarchicalStoreFragment fragment) {
        fragment.mViewModel = new HierarchicalStoreViewModel(fragment);
    }

    /**
     * A distinct name rather than an inject overload; the same holds for injectAddStore below.
     */
    public void injectLowerStore(HierarchicalLowerStoreFragment fragment) {
        fragment.mLowerStoreListViewModel = new HierarchicalLowerStoreViewModel(fragment);
    }

    public void injectAddStore(HierarchicalAddStoreFragment fragment) {
        fragment.mViewModel = new HierarchicalAddStoreViewModel(fragment);
    }

    /**
     * Each injection makes a new Sso object for the detail page alongside its view model.
     */
    public void inject(HierarchicalStoreDetailFragment fragment) {
        fragment.mSso = new Sso();
        fragment.mDetailViewModel = new DetailViewModel(fragment);
    }

    public void inject(HelpCenterFragment fragment) {
        fragment.mViewModel = new ContactUsViewModel(fragment);
    }

    public void inject(ContactUsFragment fragment) {
        fragment.mViewModel = new ContactUsViewModel(fragment);
    }

    public void inject(ExCompanyDataManagerFragment fragment) {
        fragment.mViewModel = new ExCompanyViewModel(fragment);
    }

    public void inject(DispatchLocusManagerFragment fragment) {
        fragment.mViewModel = new DispatchLocusViewModel(fragment);
    }

    /**
     * A dialog rather than a fragment, filled the same way.
     */
    public void inject(BindingSiteAndSalesmanDialog dialog) {
        dialog.mViewModel = new BindingViewModel(dialog);
    }

    public void inject(PrintTemplateListFragment fragment) {
        fragment.mViewModel = new PrintTemplateListViewModel(fragment);
    }

    public void inject(PrintTemplateFragment fragment) {
        fragment.mViewModel = new PrintTemplateViewModel(fragment);
    }

    public void inject(SmsTemplateSubFragment fragment) {
        fragment.mSmsTemplateViewModel = new SmsTemplateViewModel(fragment);
    }

    public void inject(OtherMailDetailFragment fragment) {
        fragment.mMailDetailViewModel = new MailDetailViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.realname.view.SecurityDepositFragment fragment) {
        fragment.mViewModel = new DepositViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.realname.view.SecurityDepositRechargeFragment fragment) {
        fragment.mViewModel = new DepositViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.setting.ui.BlacklistFragment fragment) {
        // The full blacklist page is fixed to BlacklistViewModel.STANDARD and also gets an
        // image-code view model.
        fragment.mBlacklistVm = new BlacklistViewModel(fragment, BlacklistViewModel.STANDARD);
        fragment.imgViewModel = new ImageCodeViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.setting.ui.BlacklistInnerFragment fragment) {
        // The inner page's type comes from the name() of the fragment's type constant, so
        // fragment.type must be set before injection or this throws a NullPointerException.
        fragment.mBlacklistVm = new BlacklistViewModel(fragment, fragment.type.name());
    }

    public void inject(VideoTutorialFragment fragment) {
        fragment.mSso = new Sso();
    }

    public void inject(SalesmanManagerFragment fragment) {
        // Same view model type as the salesman detail page at 767, each with its own instance.
        fragment.mVm = new SalesmanViewModel(fragment);
    }

    public void inject(SalesmanInfoDetailFragment fragment) {
        // The detail page gets its own BaseInfoConfigDao, which is not handed to its view model.
        fragment.mBaseInfoConfigDaoImpl = new BaseInfoConfigDao();
        fragment.mVm = new SalesmanViewModel(fragment);
    }

    public void inject(StoreExponentFragment fragment) {
        fragment.mViewModel = new StoreExponentViewModel(fragment);
    }

    public void inject(StaffManagerAddFragment fragment) {
        fragment.mVm = new StaffAddViewModel(fragment);
    }

    public void inject(StaffManagerDetailInfoFragment fragment) {
        fragment.mVm = new StaffDetailViewModel(fragment);
    }

    public void inject(StoreManageFragment fragment) {
        fragment.mSso = new Sso();
    }

    public void inject(StaffManagerFragment fragment) {
        fragment.mVm = new StaffManagerViewModel(fragment);
    }

    /** The older batch inbound page (and the PDA's): its view models, as the newer page's component gives them. */
    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbBatchInboundFragment fragment) {
        // The module is built around this fragment only for this call; each of its two providers
        // is called once and the module is then dropped.
        WbInboundModule module = new WbInboundModule(fragment);
        fragment.mBatchInboundVm = module.provideBatchInboundViewModel();
        fragment.mInboundVm = module.provideInboundViewModel();
        fragment.mDeleteStandardUseCase = new DeleteStandardUseCase();
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(LoginByTwoFactorFragment fragment) {
        // The two-factor login view model receives the app-wide OkHttpClient rather than building
        // its own.
        fragment.mTwoFactorViewModel = new TwoFactorViewModel(fragment, appComponent.getOkHttpClient());
    }

    public void inject(LoginFragment fragment) {
        fragment.mLoginViewModel = new LoginViewModel(fragment, appComponent.getOkHttpClient());
    }

    public void inject(com.brivitro.families.ztofamilies.business.login.view.ModifyPhoneFragment fragment) {
        // The modify-phone page reuses LoginViewModel, with the same shared client as the login
        // page.
        fragment.mLoginViewModel = new LoginViewModel(fragment, appComponent.getOkHttpClient());
    }

    public void inject(RegistFragment fragment) {
        // The field is named as a view model but holds a RegistPresenter; the registration info
        // page at 821 gets the same type.
        fragment.mRegisterViewModel = new RegistPresenter(fragment, appComponent.getOkHttpClient());
    }

    public void inject(MyRedPacketsSubFragment fragment) {
        // The red packet list is one of the few view models that take the shared OkHttpClient.
        fragment.mVm = new RedPacketViewModel(fragment, appComponent.getOkHttpClient());
    }

    public void inject(RegistInfoFragment fragment) {
        fragment.mRegisterViewModel = new RegistPresenter(fragment, appComponent.getOkHttpClient());
    }

    public void inject(BusinessRecordFragment fragment) {
        fragment.presenter = new BusinessRecordFragmentPresenter(fragment);
        fragment.mWbDetailInfoUseCase = new WbDetailInfoUseCase();
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(TransferStorageStepFirstFragment fragment) {
        // The first step of transfer storage gets the second step's view model as well, each a new
        // instance separate from the one given to the second-step page at 855.
        fragment.mStepFirstViewModel = new StepFirstViewModel(fragment);
        fragment.mStepSecondViewModel = new StepSecondViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mWaitForTransferDao = new WaitForTransferDao();
    }

    public void inject(HadOutboundFragment fragment) {
        fragment.presenter = new StockListPresenter(fragment);
        // The logo resolver field is filled with a BaseInfoConfigDao.
        fragment.logoResolver = new BaseInfoConfigDao();
    }

    public void inject(TransferStorageFragment fragment) {
        fragment.mStepFirstViewModel = new StepFirstViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mWaitForTransferDao = new WaitForTransferDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.transferstorage.ui.PdaTransferStorageFragment fragment) {
        // This must stay before the next line: the view model receives
        // fragment.mWaitForTransferDao, so after a swap it would get null on a first injection or
        // the previous DAO on a second.
        fragment.mWaitForTransferDao = new WaitForTransferDao();
        fragment.mTransferStoragePdaViewModel = new TransferStorageViewModel(fragment, fragment.mWaitForTransferDao);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(TransferStorageStepSecondFragment fragment) {
        fragment.mStepSecondViewModel = new StepSecondViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.homepage.view.HomePageFragment fragment) {
        // The home page also gets an ExpressWaybillRecordDao; the PDA home page at 865 uses
        // HomePresenter instead.
        fragment.presenter = new HomePagePresenter(fragment);
        fragment.waybillRecordDao = new ExpressWaybillRecordDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.homepage.view.PdaHomePageFragment fragment) {
        fragment.presenter = new HomePresenter(fragment);
    }

    public void inject(MainFragment fragment) {
        fragment.presenter = new MainPresenter(fragment);
    }

    public void inject(OutboundFragment fragment) {
        // The outbound page uses OutboundViewModel2, while the newer outbound page at 878 uses
        // OutboundViewModel.
        fragment.mOutboundViewModel = new OutboundViewModel2(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.outbound.view.OutboundNewFragment fragment) {
        fragment.mOutboundViewModel = new OutboundViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(StockFragment fragment) {
        fragment.stockPresenter = new StockPresenter(fragment);
    }

    public void inject(PrepareOutBoundFragment fragment) {
        // Assigned before the presenter so that the fragment and its presenter hold the very same
        // DAO; the problem piece page at 892 keeps the same order for the same reason.
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.stockNewAllPresenter = new StockNewAllPresenter(fragment, fragment.mBaseInfoConfigDao);
    }

    public void inject(ProblemPieceFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.stockNewAllPresenter = new StockNewAllPresenter(fragment, fragment.mBaseInfoConfigDao);
    }

    public void inject(ProblemFragment fragment) {
        // The problem page and the PDA page at 903 differ only in presenter type; both get a new
        // ProblemExpDao and a new BaseInfoConfigDao.
        fragment.problemPresenter = new ProblemPresenter(fragment);
        fragment.mProblemExpDao = new ProblemExpDao();
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(PdaProblemFragment fragment) {
        fragment.problemPresenter = new PdaProblemPresenter(fragment);
        fragment.mProblemExpDao = new ProblemExpDao();
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.smsrecord.view.SmsRecordFragment fragment) {
        // The SMS record page gets a DAO as well; the notice center at 914 shares the presenter
        // type but not the DAO.
        fragment.mSmsRecordPresenter = new SmsRecordPresenter(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.smsrecord.view.NoticeCenterFragment fragment) {
        fragment.mSmsRecordPresenter = new SmsRecordPresenter(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.mail.ui.MailAddCourierFragment fragment) {
        fragment.mVm = new CourierViewModel(fragment);
        // The add-courier page carries two view models, the second of the same type the status
        // page at 924 gets alone.
        fragment.mDVm = new ApplyStatusViewModel(fragment);
        fragment.mInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.mail.ui.MailAddCourierStatusFragment fragment) {
        fragment.mVm = new ApplyStatusViewModel(fragment);
    }

    public void inject(FeedBackHistoryFragment fragment) {
        fragment.presenter = new FeedBackHistoryPresenter(fragment);
    }

    public void injectBalance(SmsBalanceFragment fragment) {
        // Named injectBalance; the balance and records view models are separate instances, bound
        // to the same fragment.
        fragment.mBalanceViewModel = new BalanceViewModel(fragment);
        fragment.mRecordsViewModel = new RecordsViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.mail.ui.MailSearchFragment fragment) {
        fragment.mVm = new MailSearchViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsTransferFragment fragment) {
        fragment.mBalanceViewModel = new BalanceViewModel(fragment);
        fragment.mRecordsViewModel = new RecordsViewModel(fragment);
        fragment.imgViewModel = new ImageCodeViewModel(fragment);
        // The transfer page gathers four view models, among them the one the add-store page uses.
        fragment.mHierarchicalAddStoreViewModel = new HierarchicalAddStoreViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.mail.ui.MailListFragment fragment) {
        fragment.mVm = new MailListViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.mail.ui.MailSubListFragment fragment) {
        fragment.mVm = new MailListPresenter(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.mail.ui.MailDetailFragment fragment) {
        fragment.mDetailVm = new MailDetailViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.mail.ui.MailInfoEditFragment fragment) {
        // The cast makes Java pick the MailDetailFragment overload at compile time, so the edit
        // page also gets mDetailVm; without it, this call would pick this method again and recurse
        // until the stack overflows.
        inject((com.brivitro.families.ztofamilies.business.mail.ui.MailDetailFragment) fragment);
        fragment.mEditVm = new MailEditViewModel(fragment);
        fragment.mInfoConfigDao = new BaseInfoConfigDao();
    }

    /**
     * Named injectBill; the bill view model and the DAO are separate objects, the DAO not handed
     * to the view model.
     */
    public void injectBill(com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsBillFragment fragment) {
        fragment.mViewModel = new BillViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void injectRechargeRecordsFragment(com.brivitro.families.ztofamilies.business.smsmanagement.ui.RechargeRecordsFragment fragment) {
        fragment.mRecordsViewModel = new RecordsViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.smsmanagement.ui.BalanceUseWalletFragment fragment) {
        fragment.mVm = new WalletPayViewModel(fragment);
    }

    /**
     * Named injectAnnouncement, as injectSystemMessage below; each builds one presenter for its
     * screen.
     */
    public void injectAnnouncement(com.brivitro.families.ztofamilies.business.message.view.AnnouncementFragment fragment) {
        fragment.announcementPresenter = new AnnouncementPresenter(fragment);
    }

    public void injectSystemMessage(com.brivitro.families.ztofamilies.business.message.view.SystemMessageFragment fragment) {
        fragment.messagePresenter = new MessagePresenter(fragment);
    }

    public void injectReChargeFragment(com.brivitro.families.ztofamilies.business.smsmanagement.ui.ReChargeFragment fragment) {
        // The recharge page holds an ActivityViewModel in a field named mViewModle, the same type
        // the activity page at 1001 uses.
        fragment.mViewModle = new ActivityViewModel(fragment);
    }

    /**
     * The more-waybills page and its sub-page at 995 each get their own OutboundViewModel, so they
     * share no view model through this class.
     */
    public void injectMoreWaybillsFragment(MoreWaybillsFragment fragment) {
        fragment.mViewModel = new OutboundViewModel(fragment);
    }

    public void injectMoreWaybillsSubFragment(MoreWaybillsSubFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mWaybillsViewModel = new OutboundViewModel(fragment);
        fragment.mWbDetailInfoUseCase = new WbDetailInfoUseCase();
    }

    public void inject(ActivityMainFragment fragment) {
        fragment.mViewModle = new ActivityViewModel(fragment);
        fragment.mSso = new Sso();
    }

    public void inject(AdvertsManagerFragment fragment) {
        fragment.mAdsManagerViewModel = new AdsManagerViewModel(fragment);
    }

    public void inject(AdvertsEditStepFirstFragment fragment) {
        fragment.mAdsEditStepFirstViewModel = new AdsEditStepFirstViewModel(fragment);
    }

    public void inject(AdvertsEditStepSecondFragment fragment) {
        // The second step of the advert editor uses StepSecondViewModel, the same type as the
        // second step of transfer storage.
        fragment.mStepSecondViewModel = new StepSecondViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeRemindFragment fragment) {
        fragment.mWbTakeRemindViewModel = new WbTakeRemindViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeOutBoundFragment fragment) {
        fragment.mVm = new TakeOutBoundViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeOutBoundSubListFragment fragment) {
        fragment.mVm = new TakeOutBoundSubViewModel(fragment);
        fragment.mBaseInfoConfigDaoImpl = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.outbound.UnLoadWbNegativeFragment fragment) {
        // This page gets only a waybill record DAO and no view model.
        fragment.mDao = new ExpressWaybillRecordDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.outbound.UnLoadWbChildFragment fragment) {
        // The DAO is made here only for the view model and is not stored on the fragment; the tidy
        // page at 1040 and the waiting inbound page at 1138 follow the same pattern with
        // BaseInfoConfigDao.
        fragment.mVm = new UnloadViewModel(fragment, new ExpressWaybillRecordDao());
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy.WbTidyFragment fragment) {
        fragment.mWbTidyViewModel = new WbTidyViewModel(fragment, new BaseInfoConfigDao());
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy.WbUnTidyListFragment fragment) {
        fragment.mVm = new WbUnTidyListViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy.WbUnTidyShelfListFragment fragment) {
        fragment.mViewModel = new WbUnTidyShelfViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.urge.WbUrgeFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        // The view model receives fragment.mBaseInfoConfigDao, so the line above must come first
        // for both to share one DAO.
        fragment.mVm = new WaybillUrgeViewModel(fragment, fragment.mBaseInfoConfigDao);
    }

    public void inject(MyWalletFragment fragment) {
        fragment.mViewModel = new WalletViewModel(fragment);
    }

    public void inject(WithDrawRecordFragment fragment) {
        fragment.mViewModel = new WithDrawRecordViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.wallet.ui.IncomeDetailsFragment fragment) {
        fragment.mIncomeDetailsViewModel = new IncomeDetailsViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.wallet.ui.IncomingExpenditureStatisticsFragment fragment) {
        fragment.mViewModel = new IncomingExpenditureViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.wallet.ui.WithDrawDetailFragment fragment) {
        fragment.mViewModel = new WithDrawDetailViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.intercept.InterceptManagerFragment fragment) {
        fragment.mVm = new InterceptViewModel(fragment);
    }

    public void inject(WalletBindingAlipayFragment fragment) {
        // The balance withdraw page at 1088 uses the same WalletBindingViewModel type, each page
        // with its own instance.
        fragment.mViewModel = new WalletBindingViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.discover.ui.MakeAdvertisingFragment fragment) {
        fragment.mVm = new MakeAdvertisingViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.wallet.ui.BalanceWithDrawFragment fragment) {
        fragment.mViewModel = new WalletBindingViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.account.ui.WxOfficialInsideFragment fragment) {
        // mContext is read from getContext() at injection, so it is null unless the fragment is
        // already attached.
        fragment.mContext = fragment.getContext();
        fragment.mViewModel = new WxOfficialViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.query.view.WbSearchFragment fragment) {
        fragment.mViewModel = new QueryViewModel(fragment);
    }

    public void inject(OverFragment fragment) {
        // The overdue page gets the overdue view model, a hand-over request view model and its own
        // DAO.
        fragment.mViewModel = new OverViewModel(fragment);
        fragment.mHandOverViewModel = new HandOverRequestViewModel(fragment);
        fragment.mBaseInfoConfigDaoImpl = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.pending.ui.ComplaintMainFragment fragment) {
        fragment.mUserAndComplaintCountViewModel = new UserAndComplaintCountViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.pending.ui.ComplaintFragment fragment) {
        fragment.mComplaintViewModel = new ComplaintViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.pending.ui.ComplaintWbMainFragment fragment) {
        // The complaint waybill page and its list at 1120 each get their own ComplaintWbViewModel.
        fragment.mVm = new ComplaintWbViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.pending.ui.ComplaintWbListFragment fragment) {
        fragment.mVm = new ComplaintWbViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.pending.ui.ComplaintWbDetailFragment fragment) {
        fragment.mDetailVm = new ComplaintWbDetailViewModel(fragment);
    }

    /**
     * This is the TimeoutFragment of the pending.ui package, reached through its own name and
     * given OverViewModel; the pending.view TimeoutFragment at 1196 goes through inject and gets a
     * TimeoutPresenter.
     */
    public void injectTimeoutFragment(com.brivitro.families.ztofamilies.business.pending.ui.TimeoutFragment fragment) {
        fragment.mViewModel = new OverViewModel(fragment);
        fragment.mBaseInfoConfigDaoImpl = new BaseInfoConfigDao();
    }

    public void injectTimeoutMainFragment(com.brivitro.families.ztofamilies.business.pending.ui.TimeoutMainFragment fragment) {
        fragment.mTimeoutMainViewModel = new TimeoutMainViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WaitingInboundFragment fragment) {
        fragment.mVm = new WaitingInboundViewModel(fragment, new BaseInfoConfigDao());
    }

    /** The older single inbound page: its view model, as the newer page's. */
    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbInboundFragment fragment) {
        // The view model and the DAO are separate objects; the DAO is not handed to the view
        // model.
        fragment.mViewModel = new InboundViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbInboundNewFragment fragment) {
        fragment.mViewModel = new InboundViewModel(fragment);
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void injectHandoverSearch(com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.HandoverSearchFragment fragment) {
        fragment.mHandOverViewModel = new HandOverRequestViewModel(fragment);
    }

    public void injectHandoverInfo(com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.HandoverInfoFragment fragment) {
        // The field on the info page is named mHandOverViewModel1, unlike the search page's
        // mHandOverViewModel.
        fragment.mHandOverViewModel1 = new HandOverRequestViewModel(fragment);
    }

    public void inject(BatchOutboundFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        // Constructing ForOutboundDao opens the writable for_outbound.db, creating its table on
        // first use, so this injection reads from disk on the calling thread.
        fragment.mForOutboundDao = new ForOutboundDao();
        fragment.mWayBillRecordDao = new ExpressWaybillRecordDao();
        fragment.mBatchOutboundViewModel = new BatchOutboundViewModel(fragment);
    }

    public void injectMineFragment(com.brivitro.families.ztofamilies.business.main.view.frag.MineFragment fragment) {
        // Named injectMineFragment; the mine presenter takes the shared OkHttpClient.
        fragment.presenter = new MinePresenter(fragment, appComponent.getOkHttpClient());
    }

    public void inject(UrgedFragment fragment) {
        // Each of the pending pages here and down to 1186 gets its own BaseInfoConfigDao, and its
        // presenter is given only the fragment, not that DAO.
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mUrgedPresenter = new UrgedPresenter(fragment);
    }

    public void inject(SmsUnsendFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mUnsendPresenter = new UnsendPresenter(fragment);
    }

    public void inject(SmsFailedFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mFailedPresenter = new FailedPresenter(fragment);
    }

    public void inject(DeliveryFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mDeliveryPresenter = new DeliveryPresenter(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.outbound.view.PdaBounceOutboundFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mOutboundPresenter = new OutboundPresenter(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.pending.view.TimeoutFragment fragment) {
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
        fragment.mTimeoutPresenter = new TimeoutPresenter(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.problem.ui.ProblemExpTypeAllFragment fragment) {
        // Both problem type pages, here and at 1205, use ProblemViewModel, each with its own
        // instance.
        fragment.mProblemExpTypeViewModel = new ProblemViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.problem.ui.ProblemExpSubTypeFragment fragment) {
        fragment.mVm = new ProblemViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.problem.ui.ProblemTypeRecordFragment fragment) {
        // This page gets only a problem reason DAO and no view model.
        fragment.mProblemReasonDao = new ProblemReasonDao();
    }

    public void inject(com.brivitro.families.ztofamilies.business.problem.ui.EditVariableFragment fragment) {
        fragment.mAddPicViewModel = new AddPicViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.setting.ui.FunctionSwitchSettingFragment fragment) {
        fragment.mViewModel = new FunctionSwitchViewModel(fragment);
    }

    public void inject(com.brivitro.families.ztofamilies.business.setting.ui.ImageStoreInfoEditFragment fragment) {
        // The store image edit page holds an ImageCodeViewModel in mViewModel, the type the
        // blacklist and SMS transfer pages keep in imgViewModel.
        fragment.mViewModel = new ImageCodeViewModel(fragment);
    }
}
