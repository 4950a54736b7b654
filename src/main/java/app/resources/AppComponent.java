package app.resources;

import bonus.ui.ActiveBonusListener;
import addvehicle.AddVehicleComponent;
import profiledi.AutoActivityInjector;
import cardetail.CarDetailComponent;
import deeplink.DeepLinkInjector;
import app.servicedetail.DetailActivityInjector;
import profiledi.EditCarActivityInjector;
import orderfilter.FilterActivityInjector;
import historydetail.HistoryDetailActivityInjector;
import app.injection.JivoLogoutInjector;
import app.parkinglist.ListActivityEntryPoint;
import ordermail.MailAddressActivityInjector;
import ordermail.MailBoxesActivityInjector;
import app.banner.MainActivityEntryPoint;
import app.clientaccess.user.MainClientInjector;
import app.injection.MainScreenInjector;
import map.ui.MapActivityInjector;
import order2.Order2Injector;
import orderdetail.OrderDetailInjector;
import com.garvenor.dornet.notification.push.PushClickActivityComponent;
import app.qrcode.QrActivityEntryPoint;
import app.ui.signin.SignInActivityInjector;
import signup.SignUpComponent;
import activityinjection.SplashActivityGeneratedInjector;
import app.renleto.TireInfoCallback;
import payment.ClientMapActivityInjector;
import unconfirmedorders.UnConfirmedOrderListActivityInjector;
import userdetail.UserDetailInjector;
import app.ui.vehiclegroups.VehicleGroupsListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the injector, entry-point and listener interfaces of many screens into one abstract
 * type, so the single component object can be cast to whichever one a screen needs. A concrete
 * subclass must implement every method they declare. GeneratedComponent is shared with the other component
 * classes here.
 */
public abstract class AppComponent implements ActiveBonusListener, AddVehicleComponent, AutoActivityInjector, CarDetailComponent, DeepLinkInjector, DetailActivityInjector, EditCarActivityInjector, FilterActivityInjector, HistoryDetailActivityInjector, JivoLogoutInjector, ListActivityEntryPoint, MailAddressActivityInjector, MailBoxesActivityInjector, MainActivityEntryPoint, MainClientInjector, MainScreenInjector, MapActivityInjector, Order2Injector, OrderDetailInjector, PushClickActivityComponent, QrActivityEntryPoint, SignInActivityInjector, SignUpComponent, SplashActivityGeneratedInjector, TireInfoCallback, ClientMapActivityInjector, UnConfirmedOrderListActivityInjector, UserDetailInjector, VehicleGroupsListener, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
