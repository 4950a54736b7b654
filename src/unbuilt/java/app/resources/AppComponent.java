package app.resources;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.signin.SignInActivityInjector;

import contracts.ContractsInjector;

import historydetail.HistoryDetailActivityInjector;

import app.parkinglist.ListActivityEntryPoint;

import app.clientaccess.user.MainClientInjector;

import app.injection.JivoLogoutInjector;
import payment.TripInjector;

import wallet.WalletInjector;

import com.garvenor.dornet.notification.push.PushClickActivityComponent;
import deeplink.DeepLinkInjector;
import signup.SignUpComponent;
import bonus.ui.ActiveBonusListener;
import addvehicle.AddVehicleComponent;
import cardetail.CarDetailComponent;
import app.renleto.TireInfoCallback;
import app.ui.vehiclegroups.VehicleGroupsListener;
import activityinjection.SplashActivityGeneratedInjector;
import profiledi.AutoActivityInjector;
import profiledi.EditCarActivityInjector;
import order2.Order2Injector;
import orderdetail.OrderDetailInjector;
import orderfilter.FilterActivityInjector;
import ordermail.MailAddressActivityInjector;
import ordermail.MailBoxesActivityInjector;
import unconfirmed.UnConfirmedOrderListActivityInjector;
import userdetail.UserDetailInjector;
import app.servicedetail.DetailActivityInjector;
import app.banner.MainActivityEntryPoint;
import app.qrcode.QrActivityEntryPoint;
import app.injection.MainScreenInjector;
import map.ui.MapListener;

/**
 * Gathers the injector, entry-point and listener interfaces of many screens into one abstract
 * type, so the single component object can be cast to whichever one a screen needs. A concrete
 * subclass must implement every method they declare. GeneratedComponent is shared with the other component
 * classes here.
 */
public abstract class AppComponent implements DeepLinkInjector, PushClickActivityComponent, SignUpComponent, ActiveBonusListener, AddVehicleComponent, CarDetailComponent, TireInfoCallback, VehicleGroupsListener, SplashActivityGeneratedInjector, AutoActivityInjector, EditCarActivityInjector, Order2Injector, OrderDetailInjector, FilterActivityInjector, MailAddressActivityInjector, MailBoxesActivityInjector, UnConfirmedOrderListActivityInjector, UserDetailInjector, DetailActivityInjector, HistoryDetailActivityInjector, MainActivityEntryPoint, ListActivityEntryPoint, QrActivityEntryPoint, MainClientInjector, JivoLogoutInjector, TripInjector, MapListener, SignInActivityInjector, MainScreenInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ContractsInjector, WalletInjector {
}
