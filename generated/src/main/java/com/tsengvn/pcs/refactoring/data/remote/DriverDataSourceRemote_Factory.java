/*
 * Constructs a DriverDataSourceRemote by constructor injection from fourteen dependencies: a
 * CoroutineDispatcher, a CoroutineScope, the DriverApiService and eleven mapper objects. Each
 * dependency sits behind its own Provider. get() resolves all fourteen in declaration order and
 * hands them to newInstance, which calls the DriverDataSourceRemote constructor directly. create()
 * builds the factory from the same fourteen providers. Unlike the repository factories in the data
 * package, no null check wraps the result, because a constructor call cannot return null.
 */
package com.tsengvn.pcs.refactoring.data.remote;

import com.tsengvn.pcs.refactoring.data.remote.mappers.BolShipmentMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.BolStopMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.BolTripMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.CommodityMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.DrivewyzeCredentialsMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.LoginDriverMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.ReservationMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.SmLogTurnsCarrierEditsMapper;
import com.tsengvn.pcs.refactoring.data.remote.mappers.TripMapper;
import com.tsengvn.pcs.ui.Driver.models.mappers.EldMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DriverDataSourceRemote_Factory implements Factory<DriverDataSourceRemote> {
  /**
   * Field order matches the constructor parameter order of DriverDataSourceRemote, and get()
   * depends on it because it passes every resolved value by position.
   */
  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  private final Provider<CoroutineScope> applicationIoScopeProvider;

  private final Provider<DriverApiService> driverApiServiceProvider;

  private final Provider<LoginDriverMapper> loginMapperProvider;

  private final Provider<DrivewyzeCredentialsMapper> drivewyzeCredentialsMapperProvider;

  private final Provider<BolShipmentMapper> bolShipmentMapperProvider;

  /**
   * This provider has the same BolStopMapper type as stopMapperProvider further down. They are
   * separate providers, and the compiler cannot catch them being swapped, so each must stay tied
   * to its own parameter position.
   */
  private final Provider<BolStopMapper> bolStopMapperProvider;

  private final Provider<BolTripMapper> bolTripMapperProvider;

  private final Provider<CommodityMapper> commodityMapperProvider;

  private final Provider<EldMapper> eldMapperProvider;

  private final Provider<ReservationMapper> reservationMapperProvider;

  private final Provider<SmLogTurnsCarrierEditsMapper> smLogTurnsCarrierEditsMapperProvider;

  /**
   * This is the second BolStopMapper provider. It is passed as the thirteenth constructor
   * argument, after the SmLogTurnsCarrierEditsMapper and before the TripMapper.
   */
  private final Provider<BolStopMapper> stopMapperProvider;

  private final Provider<TripMapper> tripMapperProvider;

  public DriverDataSourceRemote_Factory(Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<CoroutineScope> applicationIoScopeProvider,
      Provider<DriverApiService> driverApiServiceProvider,
      Provider<LoginDriverMapper> loginMapperProvider,
      Provider<DrivewyzeCredentialsMapper> drivewyzeCredentialsMapperProvider,
      Provider<BolShipmentMapper> bolShipmentMapperProvider,
      Provider<BolStopMapper> bolStopMapperProvider, Provider<BolTripMapper> bolTripMapperProvider,
      Provider<CommodityMapper> commodityMapperProvider, Provider<EldMapper> eldMapperProvider,
      Provider<ReservationMapper> reservationMapperProvider,
      Provider<SmLogTurnsCarrierEditsMapper> smLogTurnsCarrierEditsMapperProvider,
      Provider<BolStopMapper> stopMapperProvider, Provider<TripMapper> tripMapperProvider) {
    // The constructor only stores providers, so no dispatcher, scope, service or mapper is created
    // until get() runs.
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.applicationIoScopeProvider = applicationIoScopeProvider;
    this.driverApiServiceProvider = driverApiServiceProvider;
    this.loginMapperProvider = loginMapperProvider;
    this.drivewyzeCredentialsMapperProvider = drivewyzeCredentialsMapperProvider;
    this.bolShipmentMapperProvider = bolShipmentMapperProvider;
    this.bolStopMapperProvider = bolStopMapperProvider;
    this.bolTripMapperProvider = bolTripMapperProvider;
    this.commodityMapperProvider = commodityMapperProvider;
    this.eldMapperProvider = eldMapperProvider;
    this.reservationMapperProvider = reservationMapperProvider;
    this.smLogTurnsCarrierEditsMapperProvider = smLogTurnsCarrierEditsMapperProvider;
    this.stopMapperProvider = stopMapperProvider;
    this.tripMapperProvider = tripMapperProvider;
  }

  @Override
  public DriverDataSourceRemote get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are not queried and no DriverDataSourceRemote is created. A provider that returns new
    // objects gives each data source its own mappers.
    return newInstance(dispatcherIoProvider.get(), applicationIoScopeProvider.get(), driverApiServiceProvider.get(), loginMapperProvider.get(), drivewyzeCredentialsMapperProvider.get(), bolShipmentMapperProvider.get(), bolStopMapperProvider.get(), bolTripMapperProvider.get(), commodityMapperProvider.get(), eldMapperProvider.get(), reservationMapperProvider.get(), smLogTurnsCarrierEditsMapperProvider.get(), stopMapperProvider.get(), tripMapperProvider.get());
  }

  public static DriverDataSourceRemote_Factory create(Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<CoroutineScope> applicationIoScopeProvider,
      Provider<DriverApiService> driverApiServiceProvider,
      Provider<LoginDriverMapper> loginMapperProvider,
      Provider<DrivewyzeCredentialsMapper> drivewyzeCredentialsMapperProvider,
      Provider<BolShipmentMapper> bolShipmentMapperProvider,
      Provider<BolStopMapper> bolStopMapperProvider, Provider<BolTripMapper> bolTripMapperProvider,
      Provider<CommodityMapper> commodityMapperProvider, Provider<EldMapper> eldMapperProvider,
      Provider<ReservationMapper> reservationMapperProvider,
      Provider<SmLogTurnsCarrierEditsMapper> smLogTurnsCarrierEditsMapperProvider,
      Provider<BolStopMapper> stopMapperProvider, Provider<TripMapper> tripMapperProvider) {
    // Nothing is resolved here; the providers are only stored until get() is called.
    return new DriverDataSourceRemote_Factory(dispatcherIoProvider, applicationIoScopeProvider, driverApiServiceProvider, loginMapperProvider, drivewyzeCredentialsMapperProvider, bolShipmentMapperProvider, bolStopMapperProvider, bolTripMapperProvider, commodityMapperProvider, eldMapperProvider, reservationMapperProvider, smLogTurnsCarrierEditsMapperProvider, stopMapperProvider, tripMapperProvider);
  }

  public static DriverDataSourceRemote newInstance(CoroutineDispatcher dispatcherIo,
      CoroutineScope applicationIoScope, DriverApiService driverApiService,
      LoginDriverMapper loginMapper, DrivewyzeCredentialsMapper drivewyzeCredentialsMapper,
      BolShipmentMapper bolShipmentMapper, BolStopMapper bolStopMapper,
      BolTripMapper bolTripMapper, CommodityMapper commodityMapper, EldMapper eldMapper,
      ReservationMapper reservationMapper,
      SmLogTurnsCarrierEditsMapper smLogTurnsCarrierEditsMapper, BolStopMapper stopMapper,
      TripMapper tripMapper) {
    // This static entry point lets code that already holds all fourteen resolved values build the
    // data source without any provider. The arguments are positional, so their order here must
    // track the constructor's parameter list, including the two BolStopMapper slots.
    return new DriverDataSourceRemote(dispatcherIo, applicationIoScope, driverApiService, loginMapper, drivewyzeCredentialsMapper, bolShipmentMapper, bolStopMapper, bolTripMapper, commodityMapper, eldMapper, reservationMapper, smLogTurnsCarrierEditsMapper, stopMapper, tripMapper);
  }
}
