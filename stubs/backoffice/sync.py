"""Back-office stand-in: the full-table sync endpoints (SincronizarActivity) and the update check.

Each GET answers an Atualizacao envelope holding only its own table and that table's current version
(DATA['versaotabela']); the app replaces its Room table with it. GET dispositivos answers the record of
the calling imei. GET certificado hands out the Pix certificate file named by the Pix configuration.
POST /getversao answers the Projeto record (latest version and download url) of the project named.
"""
import os

from server import route, DATA, Refused, device, HERE


def envelope(tabela, conteudo, chave=None):
    return {'ver' + tabela: DATA['versaotabela'][tabela], chave or tabela: conteudo}


def tabela(nome):
    route(nome)(lambda form, request: envelope(nome, DATA[nome]))


for nome in ('emitente', 'configuracao', 'funcionario', 'grupo', 'produto', 'formapagamento'):
    tabela(nome)


@route('dispositivos')
def dispositivos(form, request):
    registro = device(request)
    if registro is None:
        raise Refused('Dispositivo não cadastrado no servidor (imei %s)' % request.headers.get('imei', ''), 404)
    return envelope('dispositivos', registro)


@route('configuracaopix')
def configuracaopix(form, request):
    # The app stores verconfiguracao as the Pix version, so both keys carry it; no configuration = null.
    resposta = envelope('configuracaopix', DATA.get('configuracaopix'))
    resposta['verconfiguracao'] = resposta['verconfiguracaopix']
    return resposta


@route('certificado')
def certificado(form, request):
    nome = form.get('nomearquivo', '')
    pix = DATA.get('configuracaopix') or {}
    caminho = os.path.join(HERE, 'certificados', nome)
    if nome == '' or nome != pix.get('arqpfx') or not os.path.isfile(caminho):
        raise Refused('Certificado não encontrado: ' + nome, 404)
    with open(caminho, 'rb') as arquivo:
        return arquivo.read()


@route('getversao')
def getversao(form, request):
    projeto = next((p for p in DATA.get('projetos', []) if p['projeto'] == form.get('projeto', '')), None)
    if projeto is None:
        raise Refused('Projeto não cadastrado: ' + form.get('projeto', ''), 404)
    return projeto
